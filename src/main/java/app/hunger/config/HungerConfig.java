/*
 * Typed view of the plugin's YAML settings: loadcfg copies each key, with a built-in default, into
 * a public field that other classes read directly, such as debugLoad in FoodType.loadFoods. Until
 * loadcfg runs, each field holds its Java default (false, 0 or null), apart from forcePlayers,
 * which starts as an empty list.
 */
package app.hunger.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import ru.aslteam.elephantcore.api.configuration.EConfiguration;

public final class HungerConfig extends EConfiguration {
  public int forceAmount;
  public boolean forceHunger;
  public boolean enablePermission;
  public boolean enableFoodCooldown;
  public boolean globalCooldown;
  public boolean enableHealthRestoring;
  public boolean disableVanillaHealthRestoring;
  public boolean enableForceEating;
  public boolean enableAutofeed;
  public boolean debugLoad;
  public List<String> forcePlayers = new ArrayList();
  public long cooldown;
  public String cooldownMessage;

  public HungerConfig(File file, JavaPlugin plugin) {
    super(file, plugin);
  }

  public final void loadcfg() {
    // An empty or missing list leaves the current value in place, which at first is the empty list
    // from the field initializer.
    if (!getSection("force").getStringList("force-players").isEmpty()) {
      forcePlayers = getSection("force").getStringList("force-players");
    }

    enableAutofeed = getBoolean("enable-autofeed-feature", Boolean.valueOf(true), true);
    forceHunger = getBoolean("force.force-hunger", Boolean.valueOf(false), true);
    enablePermission = getBoolean("force.enable-permission", Boolean.valueOf(true), true);
    enableFoodCooldown = getBoolean("enable-food-cooldown", Boolean.valueOf(true), true);
    enableHealthRestoring = getBoolean("enable-health-restoring", Boolean.valueOf(true), true);
    disableVanillaHealthRestoring = getBoolean("disable-vanilla-health-restoring", Boolean.valueOf(false), true);
    globalCooldown = getBoolean("global-cooldown", Boolean.valueOf(false), true);
    enableForceEating = getBoolean("enable-force-eating", Boolean.valueOf(true), true);
    // The message carries a %cd placeholder for the seconds left.
    cooldownMessage = getString("cooldown-not-expire", "&4[EMH] Your belly is still full.. %cd seconds left", true);
    // Read as a long, while HungerConfigReader reads the same key as an int with the same 5000
    // default.
    cooldown = getLong("cooldown", 5000L, true);
    forceAmount = getInt("force.force-amount", 15, true);
    // Defaults to true, so FoodType prints each loaded food unless debug.load is set to false.
    debugLoad = getBoolean("debug.load", true, true);
  }
}
