package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's PluginManager: registers @EventHandler methods and calls them by priority. */
public class PluginManager {
  private final List<Handler> handlers = new ArrayList<>();

  /**
   * The plug-in argument is ignored, so null works; Bukkit's manager rejects a null or disabled
   * plug-in.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method method : listener.getClass().getDeclaredMethods()) {
      EventHandler annotation = method.getAnnotation(EventHandler.class);
      if (annotation != null && method.getParameterCount() == 1) {
        method.setAccessible(true);
        handlers.add(new Handler(listener, method, annotation.priority()));
      }
    }
    handlers.sort(Comparator.comparing(Handler::priority));
  }

  /** A handler that throws is reported and the others still run, as on a server. */
  public void callEvent(Event event) {
    for (Handler handler : handlers) {
      if (handler.method().getParameterTypes()[0].isInstance(event)) {
        try {
          handler.method().invoke(handler.listener(), event);
        } catch (InvocationTargetException e) {
          System.out.println("Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  private record Handler(Listener listener, Method method, EventPriority priority) {
  }
}
