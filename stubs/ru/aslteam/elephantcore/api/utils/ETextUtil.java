package ru.aslteam.elephantcore.api.utils;

import org.bukkit.entity.Player;

/** Stand-in for the plug-in library's text helper: '&' colour codes are dropped, as no colours show here. */
public final class ETextUtil {
  private ETextUtil() {
  }

  private static String plain(String text) {
    return text.replaceAll("&[0-9a-fk-orA-FK-OR]", "");
  }

  public static void send(String text) {
    System.out.println(plain(text));
  }

  public static void send(Player player, String text) {
    player.sendMessage(plain(text));
  }
}
