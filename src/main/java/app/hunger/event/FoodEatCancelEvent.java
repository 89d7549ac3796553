/*
 * Cancellable FoodEvent carrying the same food, eater and amounts; it inherits FoodEvent's static
 * HandlerList rather than declaring one of its own.
 */
package app.hunger.event;

import org.bukkit.event.Cancellable;

import app.hunger.FoodType;
import app.hunger.player.PlayerFoodCooldowns;

public final class FoodEatCancelEvent extends FoodEvent implements Cancellable {
  /**
   * Starts uncancelled; any handler may set it through setCancelled.
   */
  private boolean cancelled = false;

  public FoodEatCancelEvent(FoodType food, PlayerFoodCooldowns eater, double feed, double satiation, double heal) {
    super(food, eater, feed, satiation, heal);
  }

  public final boolean isCancelled() {
    return cancelled;
  }

  public final void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
