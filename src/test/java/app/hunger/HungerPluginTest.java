/*
 * Starts the console-driven Server, which creates and enables the plug-in named in plugin.yml,
 * then checks the config file the plug-in saved and the values it read. Each new Server enables
 * the plug-in again, so every restart reads the file at CONFIG anew.
 */
package app.hunger;

import static app.hunger.TestServer.CONFIG;
import static app.hunger.TestServer.output;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.hunger.config.HungerConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class HungerPluginTest {
  /**
   * Parses the saved file again on each call, so assertions see what the plug-in wrote rather than
   * what it holds in memory.
   */
  private static Map<String, Object> configFile() throws IOException {
    return new Yaml().load(Files.readString(CONFIG));
  }

  @Test
  void freshStartWritesDefaultsAndNextStartKeepsAndReadsTheUsersValues() throws IOException {
    // With no file present, every default must be written; deleting first also clears whatever an
    // earlier test left at this shared path.
    Files.deleteIfExists(CONFIG);
    new Server();
    assertEquals(new Yaml().load("""
        enable-autofeed-feature: true
        force: {force-hunger: false, enable-permission: true, force-amount: 15}
        enable-food-cooldown: true
        enable-health-restoring: true
        disable-vanilla-health-restoring: false
        global-cooldown: false
        enable-force-eating: true
        cooldown-not-expire: '&4[EMH] Your belly is still full.. %cd seconds left'
        cooldown: 5000
        debug: {load: true}
        """), configFile());

    TestServer.writeUserConfig();
    new Server();
    HungerConfig config = HungerPlugin.getHungerConfig();
    assertEquals(List.of("Steve", "Alex"), config.forcePlayers);
    assertEquals(25, config.forceAmount);
    assertEquals(30500, config.cooldown);
    assertTrue(config.enableAutofeed);
    // The user's 30500 survives the plug-in's save instead of being replaced by the default 5000.
    assertEquals(30500, configFile().get("cooldown"));
    assertEquals(Map.of("force-amount", 25, "force-players", List.of("Steve", "Alex"), "force-hunger", false,
        "enable-permission", true), configFile().get("force"));
  }

  @Test
  void foodsLoadByMaterialNameInAnyCaseAndDebugLinesFollowTheSetting() throws IOException {
    TestServer.writeUserConfig();
    String console = output(Server::new);
    assertEquals(Set.of("COOKED_BEEF", "APPLE", "BREAD"), FoodType.getFoods().keySet());
    FoodType beef = FoodType.getFoods().get("COOKED_BEEF");
    // The getters return int, float, double and long, so boxed values of matching types are
    // compared; the cooldown 1500 is printed as CD:'1.5' below.
    assertEquals(List.of(8, 12.5f, 4.0, 1500L), List.of(beef.getFood(), beef.getSaturation(), beef.getHealth(), beef.getCooldown()));
    // not-a-food, skipped, would have made the smallest 1.
    assertEquals(4, FoodType.getMinFood());
    assertTrue(console.contains("- FOOD-TYPE:'cooked-beef', FOOD:'8', SATURATION:'12.5', HEALTH:'4.0', CD:'1.5'"), console);
    assertFalse(console.contains("not-a-food"), console);

    // Editing the saved file and restarting must stop every FOOD-TYPE debug line.
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("load: true", "load: false"));
    assertFalse(output(Server::new).contains("FOOD-TYPE"));
  }
}
