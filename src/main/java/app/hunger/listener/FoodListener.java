/*
 * Replaces vanilla hunger handling for players. A food level change can pin the bar to a
 * configured level through a ForceFeedEvent, or auto-feed the player from the inventory. Eating a
 * configured food cancels the vanilla effect and applies the configured food, saturation, health
 * and cooldown. A player with a full bar can right-click to eat for health. The handlers share a
 * PlayerFoodCooldowns holder per player and the config from HungerPlugin, and the holder is
 * released when the player quits.
 */
package app.hunger.listener;

import app.hunger.FoodType;
import app.hunger.HungerPlugin;
import app.hunger.event.ForceFeedEvent;
import app.hunger.player.PlayerFoodCooldowns;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

import ru.aslteam.elephantcore.api.utils.ETextUtil;

public final class FoodListener implements Listener {

    /**
     * Runs at HIGHEST so the food level set here is applied after lower-priority listeners. Three
     * checks can force the level: the global forceHunger flag, the permission when
     * enablePermission is on, or a listed name. They run in that order, and the first match
     * returns, so the event fires once at most.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    private static void onFoodLevelChange(FoodLevelChangeEvent e) {
        if(e.getEntity().getType() != EntityType.PLAYER)
            return;
        Player player = (Player) e.getEntity();
        int foodLevel = HungerPlugin.getHungerConfig().forceAmount;
        double maxHealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        // Caps the configured amount at the full bar: a forceAmount of 25 becomes 20, while 12
        // stays 12.
        if(foodLevel > 20) foodLevel = 20;
        // The event is built before any check but is fired only on a forcing route. The level
        // applied is read back from getForcedAmount after the call, so other listeners can change
        // it.
        ForceFeedEvent ffe = new ForceFeedEvent(PlayerFoodCooldowns.forPlayer(player), foodLevel);
        if(HungerPlugin.getHungerConfig().forceHunger) {
            Bukkit.getServer().getPluginManager().callEvent(ffe);
            e.setFoodLevel(ffe.getForcedAmount());
            return;
        }
        if(HungerPlugin.getHungerConfig().enablePermission && player.hasPermission("elephanthunger.force")) {
            Bukkit.getServer().getPluginManager().callEvent(ffe);
            e.setFoodLevel(ffe.getForcedAmount());
            return;
        }
        // players listed in the config always get the forced food level
        if(!HungerPlugin.getHungerConfig().forcePlayers.isEmpty()) {
            // Matching ignores case, so a listed name in any case matches the player's name.
            for(String name : HungerPlugin.getHungerConfig().forcePlayers)
                if(player.getName().toUpperCase().equalsIgnoreCase(name.toUpperCase())) {
                    Bukkit.getServer().getPluginManager().callEvent(ffe);
                    e.setFoodLevel(ffe.getForcedAmount());
                    return;
                }
        }
        if(HungerPlugin.getHungerConfig().enableAutofeed) {
            // Without the autofeed permission the handler returns and leaves the event's food
            // level as it is.
            if(!player.hasPermission("elephanthunger.autofeed"))
                return;
            // eat the first configured food from the inventory that fits into the missing hunger
            if(20 - player.getFoodLevel() >= FoodType.getMinFood() && FoodType.containsFood(Arrays.asList(player.getInventory().getContents())))
                for (ItemStack is : player.getInventory().getContents()) {
                    if(is == null) continue;
                    if(!FoodType.isFood(is))
                        continue;
                    // Foods are keyed by the upper-cased material name, and every handler uses
                    // that same key.
                    FoodType food = FoodType.getFoods().get(is.getType().name().toUpperCase());
                    // Takes the first slot whose food value fits the gap. At food 14, a food worth
                    // 6 is eaten and a food worth 8 is skipped.
                    if(20 - player.getFoodLevel() >= food.getFood()) {
                        // Removes one item built from the bare material, then resyncs the client
                        // inventory.
                        player.getInventory().removeItem(new ItemStack(is.getType(), 1));
                        player.updateInventory();
                        if(HungerPlugin.getHungerConfig().enableHealthRestoring) {
                            // Health is clamped to the max-health attribute: 18 plus 4 with a max
                            // of 20 gives 20.
                            if(player.getHealth() + food.getHealth() >= maxHealth)
                                player.setHealth(maxHealth);
                            else player.setHealth(player.getHealth() + food.getHealth());
                        }
                        // The level is written to the event, not the player, because the event's
                        // value is what gets applied after the handlers run.
                        if(player.getFoodLevel() + food.getFood() > 20) {
                            e.setFoodLevel(20);
                            player.setSaturation(player.getSaturation() + food.getSaturation());
                        } else {
                            e.setFoodLevel(player.getFoodLevel() + food.getFood());
                            player.setSaturation(player.getSaturation() + food.getSaturation());
                        }
                        return;
                    }
                }
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    private static void onItemConsume(PlayerItemConsumeEvent e) {
        Material type = e.getItem().getType();
        // If another listener already cancelled the consumption of an edible item, the handler
        // leaves it alone.
        if(e.isCancelled() && type.isEdible()) return;
        Player player = e.getPlayer();
        // Only configured foods are handled; any other item keeps its vanilla effect.
        if(FoodType.getFoods().containsKey(type.name().toUpperCase())) {
            if (!player.hasPermission("elephanthunger.cdbypass") && HungerPlugin.getHungerConfig().enableFoodCooldown) {
                PlayerFoodCooldowns cooldowns = PlayerFoodCooldowns.forPlayer(player);
                FoodType foodType = FoodType.getFoods().get(type.name().toUpperCase());
                // The stored cooldown is an expiry time in milliseconds, checked per material or
                // globally according to globalCooldown. The message shows the seconds left with
                // integer division, so 4500 ms shows as 4.
                if(cooldowns.getCooldown(type, HungerPlugin.getHungerConfig().globalCooldown) >= System.currentTimeMillis()) {
                    e.setCancelled(true);
                    ETextUtil.send(player, HungerPlugin.getHungerConfig().cooldownMessage.replace("%cd", String.valueOf((cooldowns.getCooldown(type, HungerPlugin.getHungerConfig().globalCooldown) - System.currentTimeMillis()) / 1000L)));
                    return;
                } else {
                    // The new expiry is now plus either the global cooldown or the food's own
                    // cooldown, both added in milliseconds.
                    cooldowns.setCooldown(type, System.currentTimeMillis()+ (HungerPlugin.getHungerConfig().globalCooldown ? HungerPlugin.getHungerConfig().cooldown : foodType.getCooldown()), HungerPlugin.getHungerConfig().globalCooldown);
                }
            }
            // Cancels the vanilla consumption so that only the configured values apply. The item
            // is then removed by hand, since the cancelled event does not use it up.
            e.setCancelled(true);

            player.getInventory().removeItem(new ItemStack(type, 1));
            player.updateInventory();
            FoodType food = FoodType.getFoods().get(type.name().toUpperCase());
            if(HungerPlugin.getHungerConfig().enableHealthRestoring) {
                if(player.getHealth() + food.getHealth() >= player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue())
                    player.setHealth(player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
                else player.setHealth(player.getHealth() + food.getHealth());
            }
            // Caps the food level at 20: 17 plus 6 gives 20, while 10 plus 6 gives 16.
            if(player.getFoodLevel() + food.getFood() >= 20) {
                player.setFoodLevel(20);
                player.setSaturation(player.getSaturation() + food.getSaturation());
            } else{
                player.setFoodLevel(player.getFoodLevel() + food.getFood());
                player.setSaturation(player.getSaturation() + food.getSaturation());
            }
        }
    }

    /**
     * Runs only for a right-click with a full bar (20), an edible item in the main hand and health
     * below max. The food level is not changed here; only saturation and health go up.
     */
    @EventHandler(priority = EventPriority.LOW)
    private static void onPlayerInteract(PlayerInteractEvent e) {
        // Lets players with a full food bar eat to heal. This only happens when both enableForceEating
        // and enableHealthRestoring are on.
        if(HungerPlugin.getHungerConfig().enableForceEating && HungerPlugin.getHungerConfig().enableHealthRestoring)
            if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
                if (e.getPlayer().getFoodLevel() == 20) {
                    Player player = e.getPlayer();
                    Material type = player.getInventory().getItemInMainHand().getType();
                    if(type.isEdible()) {
                        double maxHealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
                        PlayerFoodCooldowns cooldowns = PlayerFoodCooldowns.forPlayer(player);
                        if(player.getHealth() >= maxHealth) return;
                        if(FoodType.getFoods().containsKey(type.name().toUpperCase())) {
                            FoodType food = FoodType.getFoods().get(type.name().toUpperCase());
                            if (!player.hasPermission("elephanthunger.cdbypass") && HungerPlugin.getHungerConfig().enableFoodCooldown)
                                if (cooldowns.getCooldown(type, HungerPlugin.getHungerConfig().globalCooldown) > System.currentTimeMillis()) {
                                    ETextUtil.send(player, HungerPlugin.getHungerConfig().cooldownMessage.replace("%cd", String.valueOf((cooldowns.getCooldown(type, HungerPlugin.getHungerConfig().globalCooldown) - System.currentTimeMillis()) / 1000L)));
                                    return;
                                }
                            player.getInventory().removeItem(new ItemStack(type, 1));
                            player.updateInventory();
                            // Saturation is added only while below 20 and is capped there: 15 plus
                            // 8 gives 20.
                            if (player.getSaturation() < 20)
                                if (player.getSaturation() + food.getSaturation() >= 20)
                                    player.setSaturation(20f);
                                else player.setSaturation(player.getSaturation() + food.getSaturation());
                            if (player.getHealth() + food.getHealth() >= maxHealth)
                                player.setHealth(maxHealth);
                            else player.setHealth(player.getHealth() + food.getHealth());
                            // The cooldown is started after the effects are applied, and only once
                            // the previous expiry has passed.
                            if (!player.hasPermission("elephanthunger.cdbypass") && HungerPlugin.getHungerConfig().enableFoodCooldown)
                                if (cooldowns.getCooldown(type, HungerPlugin.getHungerConfig().globalCooldown) < System.currentTimeMillis()) {
                                    cooldowns.setCooldown(type, System.currentTimeMillis() + (HungerPlugin.getHungerConfig().globalCooldown ? HungerPlugin.getHungerConfig().cooldown : food.getCooldown()), HungerPlugin.getHungerConfig().globalCooldown);
                                }
                        }
                    }
                }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    private static void onEntityRegainHealth(EntityRegainHealthEvent e) {
        // Cancels regeneration from a full bar when configured, so health comes back only through
        // the food values above.
        if(e.getRegainReason() == EntityRegainHealthEvent.RegainReason.SATIATED && HungerPlugin.getHungerConfig().disableVanillaHealthRestoring)
            e.setCancelled(true);
    }

    @EventHandler
    private static void onPlayerQuit(PlayerQuitEvent e) {
        // Runs on every quit, for the same per-player holder that forPlayer supplies to the
        // handlers above.
        PlayerFoodCooldowns.removeInstance(e.getPlayer());
    }
}
