package org.bukkit.event;

/** Stand-in for Bukkit's Event: the base of every event that the plug-in manager dispatches. */
public abstract class Event {
  public abstract HandlerList getHandlers();
}
