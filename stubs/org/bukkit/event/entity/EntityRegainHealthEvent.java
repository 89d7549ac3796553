package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/** Stand-in for Bukkit's EntityRegainHealthEvent: health that a player is about to regain, and why. */
public class EntityRegainHealthEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private final double amount;
  private final RegainReason reason;
  private boolean cancelled;

  /**
   * Unlike Bukkit's event, this one has no entity and no setAmount.
   */
  public EntityRegainHealthEvent(double amount, RegainReason reason) {
    this.amount = amount;
    this.reason = reason;
  }

  public double getAmount() {
    return amount;
  }

  public RegainReason getRegainReason() {
    return reason;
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

  public enum RegainReason {
    REGEN, SATIATED
  }
}
