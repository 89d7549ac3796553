package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Stand-in for Bukkit's PlayerQuitEvent: a player leaves the server. */
public class PlayerQuitEvent extends Event {
  private static final HandlerList handlers = new HandlerList();
  private final Player player;

  /**
   * Bukkit's event also carries a quit message.
   */
  public PlayerQuitEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }

  public HandlerList getHandlers() {
    return handlers;
  }
}
