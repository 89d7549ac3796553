/*
 * Reads the same keys, with the same defaults, as HungerConfig's loadcfg, except debug.load, which
 * it never reads. Its fields mirror HungerConfig's, but loadcfg assigns none of them. The
 * constructor is private, so only code inside this class can create one.
 */
package app.hunger.config;

import java.io.File;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

import ru.aslteam.elephantcore.api.configuration.EConfiguration;

public final class HungerConfigReader extends EConfiguration {
  private List forcePlayers;
  private boolean enableAutofeed;
  private boolean forceHunger;
  private boolean enablePermission;
  private boolean foodCooldown;
  private boolean healthRestoring;
  private boolean disableVanillaHealthRestoring;
  private boolean globalCooldown;
  private boolean forceEating;
  private int forceAmount;
  private String cooldownMessage;
  private long cooldown;

  private HungerConfigReader(File file, JavaPlugin plugin) {
    super(file, plugin);
  }

  // Reads every key so that missing defaults are written, but keeps none of the values
  public final void loadcfg() {
    // When the list is non-empty it is fetched a second time and the result is discarded.
    if (!getSection("force").getStringList("force-players").isEmpty()) {
      getSection("force").getStringList("force-players");
    }

    getBoolean("enable-autofeed-feature", Boolean.valueOf(true), true);
    getBoolean("force.force-hunger", Boolean.valueOf(false), true);
    getBoolean("force.enable-permission", Boolean.valueOf(true), true);
    getBoolean("enable-food-cooldown", Boolean.valueOf(true), true);
    getBoolean("enable-health-restoring", Boolean.valueOf(true), true);
    getBoolean("disable-vanilla-health-restoring", Boolean.valueOf(false), true);
    getBoolean("global-cooldown", Boolean.valueOf(false), true);
    getBoolean("enable-force-eating", Boolean.valueOf(true), true);
    getString("cooldown-not-expire", "&4[EMH] Your belly is still full.. %cd seconds left", true);
    // Here cooldown is read with getInt, where HungerConfig uses getLong.
    getInt("cooldown", 5000, true);
    getInt("force.force-amount", 15, true);
  }
}
