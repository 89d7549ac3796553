package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in for Bukkit's Player: a joined player with food, saturation, health and inventory. */
public class Player {
  private final String name;
  private final Set<String> permissions = new HashSet<>();
  private final AttributeInstance maxHealth = new AttributeInstance(20.0);
  private final PlayerInventory inventory = new PlayerInventory();
  private int foodLevel = 20;
  private float saturation = 5.0f;
  private double health = 20.0;

  public Player(String name) {
    this.name = name;
  }

  public EntityType getType() {
    return EntityType.PLAYER;
  }

  public String getName() {
    return name;
  }

  public UUID getUniqueId() {
    return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Only permissions added with perm count; Bukkit also grants operators and permission defaults.
   */
  public boolean hasPermission(String permission) {
    return permissions.contains(permission);
  }

  public void addPermission(String permission) {
    permissions.add(permission);
  }

  public int getFoodLevel() {
    return foodLevel;
  }

  public void setFoodLevel(int foodLevel) {
    this.foodLevel = foodLevel;
  }

  public float getSaturation() {
    return saturation;
  }

  public void setSaturation(float saturation) {
    this.saturation = saturation;
  }

  public double getHealth() {
    return health;
  }

  /** Refuses a value outside 0 to the max health, as a server does. */
  public void setHealth(double health) {
    if (health < 0 || health > maxHealth.getValue()) {
      throw new IllegalArgumentException("Health must be between 0 and " + maxHealth.getValue() + ", but was " + health);
    }
    this.health = health;
  }

  /**
   * The argument is ignored and max health comes back for any attribute; Bukkit returns that
   * attribute's own instance.
   */
  public AttributeInstance getAttribute(Attribute attribute) {
    return maxHealth;
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  /** Nothing to send: the inventory has no client here. */
  public void updateInventory() {
  }

  public void sendMessage(String message) {
    System.out.println("[" + name + "] " + message);
  }
}
