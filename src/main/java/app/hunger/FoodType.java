/*
 * Builds a registry of foods from the food-restoring config section, keyed by upper-case material
 * name, and answers whether one item stack, or any stack in a collection, is one of them.
 * loadFoods needs HungerPlugin's config to be set first. Each FoodType it creates registers itself
 * in the shared static map from its constructor and widens the shared min/max food range. Lookups
 * normalise the stack's material name the same way keys are stored, so a config key cooked-beef
 * matches a COOKED_BEEF stack.
 */
package app.hunger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

import ru.aslteam.elephantcore.api.utils.ETextUtil;

public final class FoodType {
  /**
   * Shared by all callers; a later entry whose key normalises to the same name replaces the
   * earlier one, though both still count toward the min/max range.
   */
  private static Map<String, FoodType> foods = new HashMap();
  /**
   * Zero in either bound means no food has set it yet; foods restoring 4, 8 and 2 leave maxFood 8
   * and minFood 2.
   */
  private static int maxFood = 0;
  private static int minFood = 0;
  private long cooldown;
  private int food;
  private double health;
  private float saturation;

  /**
   * Elements must be ItemStacks or null: nulls are skipped and any other type fails the cast.
   * Returns on the first match, and false for an empty collection.
   */
  public static boolean containsFood(Collection collection) {
    Iterator iterator = collection.iterator();
    ItemStack stack;
    while (iterator.hasNext()) {
      if ((stack = (ItemStack)iterator.next()) != null && foods.containsKey(stack.getType().name().toUpperCase())) {
        return true;
      }
    }

    return false;
  }

  public static Map<String, FoodType> getFoods() {
    return foods;
  }

  private static int getMaxFood() {
    return maxFood;
  }

  public static int getMinFood() {
    return minFood;
  }

  /**
   * The stack must not be null, since its type is read directly.
   */
  public static boolean isFood(ItemStack stack) {
    return foods.containsKey(stack.getType().name().toUpperCase());
  }

  public static void loadFoods() {
    // Without the section nothing loads and the registry keeps whatever it held.
    if (!HungerPlugin.getHungerConfig().contains("food-restoring")) {
      return;
    } else {

      Iterator iterator = HungerPlugin.getHungerConfig().getSection("food-restoring").getKeys(false).iterator();

      while (iterator.hasNext()) {
        String material;
        // Keys naming no material are skipped silently; the value reads below use the raw key,
        // because the paths must match the file as written.
        if (Material.getMaterial((material = (String)iterator.next()).toUpperCase().replace('-', '_')) != null) {
          // Constructing the object is what registers it; the local is kept only for the debug
          // line.
          FoodType foodType = new FoodType(
            material.toUpperCase().replace('-', '_'),
            HungerPlugin.getHungerConfig().getInt("food-restoring." + material + ".food-restore"),
            HungerPlugin.getHungerConfig().getDouble("food-restoring." + material + ".saturation"),
            HungerPlugin.getHungerConfig().getDouble("food-restoring." + material + ".health-restore"),
            HungerPlugin.getHungerConfig().getInt("food-restoring." + material + ".cooldown")
          );

          // The cooldown is cast to double before the division, so 1500 ms prints as 1.5.
          if (HungerPlugin.getHungerConfig().debugLoad) {
            ETextUtil.send("&5- FOOD-TYPE:&e'" + material + "', &5FOOD:&e'"
              + foodType.food + "', &5SATURATION:&e'" + foodType.saturation
              + "', &5HEALTH:&e'" + foodType.health + "', &5CD:&e'"
              + (double)foodType.cooldown / 1000L + "'");
          }
        }

      }
    }
  }

  private FoodType(String name, int food, double saturationAmount, double healthAmount, long cooldownMillis) {
    this.food = food;
    saturation = (float) saturationAmount;
    health = healthAmount;
    cooldown = cooldownMillis;
    // Zero is treated as unset, so the first food loaded, or any after a zero, sets the bound
    // outright.
    if (maxFood == 0) {
      maxFood = food;
    } else if (maxFood < food) {
      maxFood = food;
    }

    if (minFood == 0) {
      minFood = food;
    } else if (minFood > food) {
      minFood = food;
    }

    foods.put(name, this);
  }

  public final long getCooldown() {
    return cooldown;
  }

  public final int getFood() {
    return food;
  }

  public final double getHealth() {
    return health;
  }

  public final float getSaturation() {
    return saturation;
  }

  private static void updateRange(int amount) {
    if (FoodType.maxFood == 0) {
      FoodType.maxFood = amount;
    } else if (FoodType.maxFood < amount) {
      FoodType.maxFood = amount;
    }

    if (minFood == 0) {
      minFood = amount;
      return;
    } else {
      if (minFood > amount) {
        minFood = amount;
      }

      return;
    }
  }
}
