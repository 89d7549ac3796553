/*
 * Stores food cooldown values per player, either one per material or a single value per player
 * name, and hands out one instance per player from a static map keyed by UUID. Callers get an
 * instance from forPlayer, then read and write through getCooldown and setCooldown. The by-name
 * map is static and keyed by upper-cased player name, so it is shared across instances; the
 * per-material map belongs to each instance.
 */
package app.hunger.player;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;

/**
 * One instance per player UUID, created on the first forPlayer call and removed, with the player's
 * by-name cooldown, when the player quits.
 */
public final class PlayerFoodCooldowns {

  private static Map instances = new HashMap();
  /**
   * Names are upper-cased before use, so abc and ABC map to the same entry.
   */
  private static Map cooldownsByName = new HashMap();
  private Player player;
  private Map cooldownsByMaterial = new HashMap();

  public static PlayerFoodCooldowns forPlayer(Player player) {
    if (hasInstance(player)) {
      // The instance keeps the Player object it was created with, even when a later call passes a
      // different Player object with the same UUID.
      return (PlayerFoodCooldowns)instances.get(player.getUniqueId());
    } else {
      PlayerFoodCooldowns cooldowns = new PlayerFoodCooldowns(player);
      instances.put(player.getUniqueId(), cooldowns);
      return cooldowns;
    }
  }

  public static void removeInstance(Player player) {
    instances.remove(player.getUniqueId());
    // The by-name entry goes as well, so a rejoining player starts with no shared cooldown.
    cooldownsByName.remove(player.getName().toUpperCase());
  }

  private static boolean hasInstance(Player player) {
    if (instances.containsKey(player.getUniqueId())) {
      return true;
    }

    return false;
  }

  private PlayerFoodCooldowns(Player player) {
    this.player = player;
  }

  // byName: use the player's single cooldown shared by all foods instead of the per-material one
  public final Long getCooldown(Material material, boolean byName) {
    if (byName) {
      String key = player.getName().toUpperCase();
      if (cooldownsByName.containsKey(key)) {
        return (Long)cooldownsByName.get(key);
      } else {
        // Absent entries read as 0, so callers cannot tell a stored 0 from no entry.
        return 0L;
      }
    } else if (cooldownsByMaterial.containsKey(material)) {
      return (Long)cooldownsByMaterial.get(material);
    } else {
      return 0L;
    }
  }

  private Player getPlayer() {
    return player;
  }

  private boolean clearCooldown(Material material, boolean byName) {
    if (byName) {
      String key = player.getName().toUpperCase();

      if (cooldownsByName.containsKey(key)) {
        cooldownsByName.remove(key);
        return true;
      } else {
        return false;
      }
    } else if (cooldownsByMaterial.containsKey(material)) {
      cooldownsByMaterial.remove(material);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Returns false for the by-name store and true for the per-material one, whatever was stored
   * before. For example, setCooldown(APPLE, 1000, false) returns true, a following
   * getCooldown(APPLE, false) gives 1000, and getCooldown(BREAD, false) still gives 0.
   */
  public final boolean setCooldown(Material material, long cooldown, boolean byName) {
    if (byName) {

      clearCooldown(material, byName);
      cooldownsByName.put(player.getName().toUpperCase(), cooldown);
      return false;
    } else {

      clearCooldown(material, byName);
      cooldownsByMaterial.put(material, cooldown);
      return true;
    }
  }
}
