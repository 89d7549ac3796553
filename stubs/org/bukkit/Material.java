package org.bukkit;

/** Stand-in for Bukkit's Material: the few item types this project's tries and tests use. */
public enum Material {
  AIR(false), STONE(false), DIRT(false), STICK(false), MILK_BUCKET(false), POTION(false),
  APPLE(true), GOLDEN_APPLE(true), BREAD(true), CARROT(true), POTATO(true), BAKED_POTATO(true),
  BEEF(true), COOKED_BEEF(true), PORKCHOP(true), COOKED_PORKCHOP(true), CHICKEN(true),
  COOKED_CHICKEN(true), COD(true), COOKED_COD(true), COOKIE(true), MELON_SLICE(true),
  PUMPKIN_PIE(true), MUSHROOM_STEW(true), ROTTEN_FLESH(true);

  private final boolean edible;

  Material(boolean edible) {
    this.edible = edible;
  }

  /** The material of exactly that name, or null. */
  public static Material getMaterial(String name) {
    for (Material material : values()) {
      if (material.name().equals(name)) {
        return material;
      }
    }
    return null;
  }

  public boolean isEdible() {
    return edible;
  }
}
