package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Stand-in for Bukkit's FoodLevelChangeEvent: the level the player's food bar is about to get. */
public class FoodLevelChangeEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private final Player entity;
  private int level;
  private boolean cancelled;

  public FoodLevelChangeEvent(Player entity, int level) {
    this.entity = entity;
    this.level = level;
  }

  /**
   * Returns Player, where Bukkit's getEntity returns HumanEntity.
   */
  public Player getEntity() {
    return entity;
  }

  public int getFoodLevel() {
    return level;
  }

  public void setFoodLevel(int level) {
    this.level = level;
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
