package ru.aslteam.elephantcore.api.eplugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import ru.aslteam.elephantcore.api.configuration.EConfiguration;

/**
 * Stand-in for the plug-in library's base plug-in: enabling runs preLoad, loads and saves every
 * configuration made for this plug-in, then runs loading and postLoad; disabling runs disabling.
 */
public abstract class ElephantPlugin extends JavaPlugin {
  private final List<EConfiguration> configurations = new ArrayList<>();

  public abstract void preLoad();

  public abstract void loading();

  public abstract void postLoad();

  public abstract void disabling();

  public List<EConfiguration> getConfigurations() {
    return configurations;
  }

  @Override
  public void onEnable() {
    preLoad();
    for (EConfiguration configuration : configurations) {
      configuration.loadcfg();
      configuration.save();
    }
    loading();
    postLoad();
  }

  @Override
  public void onDisable() {
    disabling();
  }
}
