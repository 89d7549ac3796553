/*
 * Runs console lines for named players on a Server restarted with the user config before each
 * test, and compares the line that show prints. Tests also write fields of the loaded
 * HungerConfig, and the assertions that follow show the listeners read those writes at once.
 */
package app.hunger.listener;

import static app.hunger.TestServer.output;
import static org.junit.jupiter.api.Assertions.assertEquals;

import app.hunger.HungerPlugin;
import app.hunger.TestServer;
import app.hunger.config.HungerConfig;
import app.hunger.event.ForceFeedEvent;

import java.io.IOException;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test has players of its own: cooldowns are kept per player until the player quits. */
class FoodListenerTest {
  private Server server;
  private HungerConfig config;

  @BeforeEach
  void start() throws IOException {
    TestServer.writeUserConfig();
    server = new Server();
    config = HungerPlugin.getHungerConfig();
  }

  /** Runs the console lines for the player, who joins first if new, and returns what shows. */
  private String play(String player, String... actions) {
    return output(() -> {
      // Joining only when absent lets later play calls in one test continue with the same player.
      if (server.getPlayer(player) == null) {
        server.command("join " + player);
      }
      for (String action : actions) {
        // The name goes after the first word: "food 10" becomes "food Eater 10 ", and "click",
        // matching at the end, becomes "click Eater ".
        server.command(action.replaceFirst(" |$", " " + player + " "));
      }
      server.command("show " + player);
    });
  }

  @Test
  void eatingConfiguredFoodGivesItsValuesAndOtherFoodIsLeftToVanilla() {
    // Beef adds food 8, saturation 12.5 and health 4.0: 10+8=18, 5.0+12.5=17.5, 15+4=19.
    assertEquals("Eater food=18 saturation=17.5 health=19.0 items=COOKED_BEEF:1,CARROT:1",
        play("Eater", "food 10", "health 15", "give COOKED_BEEF 2", "give CARROT 1", "eat COOKED_BEEF"));
    assertEquals("Eater food=18 saturation=17.5 health=19.0 items=COOKED_BEEF:1", play("Eater", "eat CARROT"));
  }

  @Test
  void eatingCapsFoodAt20AndHealthAtMaxAndHealsOnlyWhenSet() {
    assertEquals("Capped food=20 saturation=17.5 health=20.0 items=",
        play("Capped", "food 15", "health 18", "give COOKED_BEEF 1", "eat COOKED_BEEF"));
    config.enableHealthRestoring = false;
    assertEquals("Unhealed food=20 saturation=17.5 health=18.0 items=",
        play("Unhealed", "food 15", "health 18", "give COOKED_BEEF 1", "eat COOKED_BEEF"));
  }

  @Test
  void eachFoodHasItsOwnCooldownUntilItPassesOrThePlayerQuits() throws InterruptedException {
    play("Cooling", "food 2", "give APPLE 2", "give BREAD 2", "eat APPLE", "eat BREAD");
    // The refused apple stays in the inventory because its cancelled event stops the removal.
    assertEquals("[Cooling] [EMH] Your belly is still full.. 30 seconds left\nCooling food=11 saturation=13.5 health=20.0 items=APPLE:1,BREAD:1",
        play("Cooling", "eat APPLE"));
    // Bread's cooldown passes during this wait while the apple's does not; bread then adds 5 food
    // and 6 saturation.
    Thread.sleep(150);
    assertEquals("Cooling food=16 saturation=19.5 health=20.0 items=APPLE:1", play("Cooling", "eat BREAD"));
    // Quitting drops the player and its cooldowns, so the next play joins a fresh Cooling:
    // 10+4=14, 5.0+2.5=7.5.
    server.command("quit Cooling");
    assertEquals("Cooling food=14 saturation=7.5 health=20.0 items=", play("Cooling", "food 10", "give APPLE 1", "eat APPLE"));
  }

  @Test
  void globalCooldownBlocksEveryFoodUnlessBypassedOrTurnedOff() {
    config.globalCooldown = true;
    // The apple gives 2+4=6 and 5.0+2.5=7.5; the bread is then refused and stays.
    assertEquals("[Global] [EMH] Your belly is still full.. 30 seconds left\nGlobal food=6 saturation=7.5 health=20.0 items=BREAD:1",
        play("Global", "food 2", "give APPLE 1", "give BREAD 1", "eat APPLE", "eat BREAD"));
    assertEquals("Bypass food=10 saturation=10.0 health=20.0 items=",
        play("Bypass", "perm elephanthunger.cdbypass", "food 2", "give APPLE 2", "eat APPLE", "eat APPLE"));
    config.enableFoodCooldown = false;
    assertEquals("NoCooldown food=10 saturation=10.0 health=20.0 items=",
        play("NoCooldown", "food 2", "give APPLE 2", "eat APPLE", "eat APPLE"));
  }

  @Test
  void foodLevelIsForcedBySettingOrPermissionOrListInAnyCase() {
    // The force list holds Alex, yet alex is forced; the user config's amount 25 ends at 20.
    assertEquals("alex food=20 saturation=5.0 health=20.0 items=", play("alex", "food 3"));
    config.forceAmount = 12;
    assertEquals("Permitted food=12 saturation=5.0 health=20.0 items=", play("Permitted", "perm elephanthunger.force", "food 3"));
    config.enablePermission = false;
    // With enablePermission off, the permission no longer forces, and 3 passes through.
    assertEquals("Ignored food=3 saturation=5.0 health=20.0 items=", play("Ignored", "perm elephanthunger.force", "food 3"));
    config.forceHunger = true;
    assertEquals("Anyone food=12 saturation=5.0 health=20.0 items=", play("Anyone", "food 3"));
  }

  @Test
  void forceFeedListenerSetsTheLevelAndForcedPlayerIsNotAutoFed() {
    // Once forced, food 9 becomes 20, and autofeed leaves the apple uneaten.
    assertEquals("Forced food=20 saturation=5.0 health=20.0 items=APPLE:1",
        play("Forced", "perm elephanthunger.autofeed", "food 10", "give APPLE 1", "perm elephanthunger.force", "food 9"));
    // Steve is on the force list, so forcing fires ForceFeedEvent, and this listener's 7 replaces
    // the plug-in's level.
    server.getPluginManager().registerEvents(new Listener() {
      @EventHandler
      void onForceFeed(ForceFeedEvent e) {
        e.setForcedAmount(7);
      }
    }, null);
    assertEquals("Steve food=7 saturation=5.0 health=20.0 items=", play("Steve", "food 3"));
  }

  @Test
  void autoFeedEatsTheFirstFoodThatFitsOnlyWithPermission() {
    // Autofeed skips the beef, which is first in the inventory, and eats the apple: health 10 to
    // 12 and saturation 5.0 to 7.5.
    assertEquals("Feeder food=18 saturation=7.5 health=12.0 items=COOKED_BEEF:1",
        play("Feeder", "perm elephanthunger.autofeed", "health 10", "food 14", "give COOKED_BEEF 1", "give APPLE 1", "food 13"));
    assertEquals("Unfed food=13 saturation=5.0 health=20.0 items=APPLE:1", play("Unfed", "food 14", "give APPLE 1", "food 13"));
  }

  @Test
  void clickAtFullFoodBarEatsToHealButNotAtFullHealth() {
    // At full food the click eats one beef from the main hand, slot 0: health 10+4=14, saturation
    // 5.0+12.5=17.5.
    assertEquals("Clicker food=20 saturation=17.5 health=14.0 items=COOKED_BEEF:1",
        play("Clicker", "health 10", "give COOKED_BEEF 2", "click"));
    assertEquals("Clicker food=20 saturation=17.5 health=20.0 items=COOKED_BEEF:1", play("Clicker", "health 20", "click"));
  }

  @Test
  void satiatedRegenIsCancelledOnlyWhenSet() {
    assertEquals("Regen food=20 saturation=5.0 health=12.0 items=", play("Regen", "health 10", "regen 2 SATIATED"));
    config.disableVanillaHealthRestoring = true;
    // SATIATED is now cancelled and only REGEN adds: 12+2=14.
    assertEquals("Regen food=20 saturation=5.0 health=14.0 items=", play("Regen", "regen 2 SATIATED", "regen 2 REGEN"));
  }
}
