package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/** Stand-in for Bukkit's PlayerItemConsumeEvent: a player finishes eating or drinking an item. */
public class PlayerItemConsumeEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private final Player player;
  private final ItemStack item;
  private boolean cancelled;

  public PlayerItemConsumeEvent(Player player, ItemStack item) {
    this.player = player;
    this.item = item;
  }

  public Player getPlayer() {
    return player;
  }

  /**
   * Returns the stored stack itself; Bukkit's returns a copy and offers setItem.
   */
  public ItemStack getItem() {
    return item;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }

  public HandlerList getHandlers() {
    return handlers;
  }
}
