/*
 * Plugin entry point that keeps the single plugin instance and its HungerConfig in static fields
 * for other classes to reach. preLoad must run before loading, because loading uses the plugin
 * field, and FoodType.loadFoods reads the config that preLoad assigns.
 */
package app.hunger;

import app.hunger.config.HungerConfig;
import app.hunger.listener.FoodListener;

import ru.aslteam.elephantcore.api.configuration.YamlUtils;
import ru.aslteam.elephantcore.api.eplugin.ElephantPlugin;
import ru.aslteam.elephantcore.api.utils.ETextUtil;

public final class HungerPlugin extends ElephantPlugin {
  private static HungerConfig config;

  private static HungerPlugin plugin;

  private static HungerPlugin getPlugin() {
    return plugin;
  }

  public static HungerConfig getHungerConfig() {
    return config;
  }

  public final void disabling() {

  }

  public final void loading() {
    // Foods load before the listener is registered, so the registry is already filled when the
    // listener starts receiving events.
    FoodType.loadFoods();
    plugin.getServer().getPluginManager().registerEvents(new FoodListener(), this);
  }

  public final void postLoad() {
    ETextUtil.send("&4# &2[EH]&f > &aCompleted!");
    ETextUtil.send("&4###################################################");
  }

  public final void preLoad() {
    ETextUtil.send("&4###################################################");
    ETextUtil.send("&4# &2[EH]&f > &aEHunger Initialization!");
    plugin = this;
    config = new HungerConfig(new YamlUtils("plugins/ElephantModule-eHunger/config.yml").getFile(), plugin);
  }
}
