/*
 * A configuration with a private constructor and a loadcfg that reads nothing.
 */
package app.hunger.config;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

import ru.aslteam.elephantcore.api.configuration.EConfiguration;

public final class StubConfig extends EConfiguration {
  private StubConfig(File file, JavaPlugin plugin) {
    super(file, plugin);
  }

  public final void loadcfg() {

  }
}
