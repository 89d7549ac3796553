/*
 * Cancellable FoodEvent with the same data as its parent; it declares no handler list, so it uses
 * FoodEvent's inherited static one.
 */
package app.hunger.event;

import org.bukkit.event.Cancellable;

import app.hunger.FoodType;
import app.hunger.player.PlayerFoodCooldowns;

public final class FoodEatEvent extends FoodEvent implements Cancellable {
  /**
   * Starts false and changes only through setCancelled.
   */
  private boolean cancelled = false;

  public FoodEatEvent(FoodType food, PlayerFoodCooldowns eater, double feed, double satiation, double heal) {
    super(food, eater, feed, satiation, heal);
  }

  public final boolean isCancelled() {
    return cancelled;
  }

  public final void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
