package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, which does not run here: it loads and enables the plug-in that
 * plugin.yml names, and turns console lines into players and the events their actions fire.
 */
public class Server {
  private static final String COMMANDS = "Commands: join <player>, perm <player> <permission>, give <player> <MATERIAL> <amount>, "
    + "health <player> <value>, food <player> <level>, eat <player> <MATERIAL>, click <player>, "
    + "regen <player> <amount> <REASON>, show <player>, quit <player>, stop";
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> players = new HashMap<>();
  private final JavaPlugin plugin;

  public Server() {
    // Each new Server replaces the static one, which lets tests restart; Bukkit's setServer throws
    // once a server is set.
    Bukkit.server = this;
    try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
      Map<String, Object> description = new Yaml().load(in);
      plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    } catch (IOException | ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot load the plug-in that plugin.yml names", e);
    }
    // Only onEnable is called, while a Bukkit server calls onLoad first.
    plugin.onEnable();
  }

  public static void main(String[] args) {
    Server server = new Server();
    Scanner console = new Scanner(System.in);
    String line;
    while (console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")) {
      server.command(line);
    }
    server.plugin.onDisable();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public Player getPlayer(String name) {
    return players.get(name);
  }

  /** Runs one console line; an empty one does nothing. */
  public void command(String line) {
    String[] words = line.trim().split("\\s+");
    Player player = words.length > 1 ? players.get(words[1]) : null;
    if (words[0].isEmpty()) {
      return;
    } else if (player == null && words.length > 1 && !words[0].equals("join")) {
      System.out.println("No player named " + words[1] + " has joined.");
      return;
    }
    try {
      switch (words[0]) {
        // Joining fires no PlayerJoinEvent, unlike on Bukkit.
        case "join" -> players.put(words[1], new Player(words[1]));
        case "perm" -> player.addPermission(words[2]);
        case "give" -> player.getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
        case "health" -> player.setHealth(Double.parseDouble(words[2]));
        case "food" -> {
          FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, Integer.parseInt(words[2]));
          pluginManager.callEvent(event);
          if (!event.isCancelled()) {
            player.setFoodLevel(event.getFoodLevel());
          }
        }
        case "eat" -> {
          ItemStack item = new ItemStack(Material.valueOf(words[2]), 1);
          PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, item);
          pluginManager.callEvent(event);
          if (!event.isCancelled()) {
            // Only the item is removed; the vanilla food, saturation and health that a Bukkit
            // server gives for eating are never applied.
            player.getInventory().removeItem(item);
          }
        }
        case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        case "regen" -> {
          EntityRegainHealthEvent event = new EntityRegainHealthEvent(Double.parseDouble(words[2]),
            EntityRegainHealthEvent.RegainReason.valueOf(words[3]));
          pluginManager.callEvent(event);
          if (!event.isCancelled()) {
            player.setHealth(Math.min(player.getHealth() + event.getAmount(), player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()));
          }
        }
        case "show" -> System.out.println(show(player));
        case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
        default -> System.out.println(COMMANDS);
      }
    } catch (RuntimeException e) {
      System.out.println("Cannot run '" + line.trim() + "': " + e.getMessage() + "\n" + COMMANDS);
    }
  }

  private static String show(Player player) {
    List<String> items = new ArrayList<>();
    for (ItemStack stack : player.getInventory().getContents()) {
      if (stack != null) {
        items.add(stack.getType() + ":" + stack.getAmount());
      }
    }
    return player.getName() + " food=" + player.getFoodLevel() + " saturation=" + player.getSaturation()
      + " health=" + player.getHealth() + " items=" + String.join(",", items);
  }
}
