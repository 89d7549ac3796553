/*
 * Cancellable event naming a player's PlayerFoodCooldowns entry and an int amount to force-feed,
 * which handlers can change through setForcedAmount. Unlike the food events, it extends Event
 * directly and keeps its own static HandlerList, so its handlers are separate from FoodEvent's.
 */
package app.hunger.event;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import app.hunger.player.PlayerFoodCooldowns;

public final class ForceFeedEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private boolean cancelled = false;
  private PlayerFoodCooldowns eater;
  private int forced;

  public static HandlerList getHandlerList() {
    return handlers;
  }

  public ForceFeedEvent(PlayerFoodCooldowns eater, int amount) {
    this.eater = eater;
    // Stored through the setter, so construction and handler changes set the same field.
    setForcedAmount(amount);
  }

  public final PlayerFoodCooldowns getEater() {
    return eater;
  }

  public final int getForcedAmount() {
    return forced;
  }

  public final HandlerList getHandlers() {
    return getHandlerList();
  }

  public final boolean isCancelled() {
    return cancelled;
  }

  public final void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }

  public final void setForcedAmount(int forced) {
    this.forced = forced;
  }
}
