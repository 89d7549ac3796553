package org.bukkit.event;

/** Stand-in for Bukkit's HandlerList: the stand-in PluginManager keeps the handlers itself. */
public class HandlerList {
}
