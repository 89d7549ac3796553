/*
 * Base event carrying a FoodType, the eater's PlayerFoodCooldowns entry, and feed, satiation and
 * heal amounts as doubles that handlers may change through the setters. Its one static HandlerList
 * is returned by both getHandlers and getHandlerList, the pair Bukkit requires of each event
 * class; subclasses that declare neither share it.
 */
package app.hunger.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import app.hunger.FoodType;
import app.hunger.player.PlayerFoodCooldowns;

public class FoodEvent extends Event {

  private static final HandlerList handlers = new HandlerList();

  private FoodType food;
  private PlayerFoodCooldowns eater;

  private double feed;
  private double heal;
  private double satiation;

  public static HandlerList getHandlerList() {
    return handlers;
  }

  /**
   * Parameter order is feed, satiation, heal; since all three are doubles, swapping the last two
   * still compiles.
   */
  public FoodEvent(FoodType food, PlayerFoodCooldowns eater, double feed, double satiation, double heal) {
    this.eater = eater;
    setHeal(heal);
    this.food = food;
    setFeedRegenerated(feed);
    setSatiation(satiation);
  }

  public FoodType getEatenFood() {
    return food;
  }

  public PlayerFoodCooldowns getEater() {
    return eater;
  }

  public double getFeedRegenerated() {
    return feed;
  }

  public void setFeedRegenerated(double feed) {
    this.feed = feed;
  }

  /**
   * Returns the same static list as getHandlerList, so every instance and every subclass without
   * its own list sees one set of handlers.
   */
  public HandlerList getHandlers() {
    return getHandlerList();
  }

  public double getHeal() {
    return heal;
  }

  public double getSatiation() {
    return satiation;
  }

  public void setHeal(double heal) {
    this.heal = heal;
  }

  public void setSatiation(double satiation) {
    this.satiation = satiation;
  }
}
