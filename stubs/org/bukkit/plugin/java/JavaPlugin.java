package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/** Stand-in for Bukkit's JavaPlugin: the server creates it from plugin.yml and enables it. */
public abstract class JavaPlugin {
  public Server getServer() {
    return Bukkit.getServer();
  }

  public void onEnable() {
  }

  public void onDisable() {
  }
}
