/*
 * Not Cancellable here, unlike Bukkit's PlayerInteractEvent.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;

/** Stand-in for Bukkit's PlayerInteractEvent: a player clicks, here always with the main hand. */
public class PlayerInteractEvent extends Event {
  private static final HandlerList handlers = new HandlerList();
  private final Player player;
  private final Action action;

  public PlayerInteractEvent(Player player, Action action) {
    this.player = player;
    this.action = action;
  }

  public Player getPlayer() {
    return player;
  }

  public Action getAction() {
    return action;
  }

  public HandlerList getHandlers() {
    return handlers;
  }
}
