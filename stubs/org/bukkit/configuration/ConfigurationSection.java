package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Bukkit's ConfigurationSection: nested maps, read and written by dotted paths. */
public class ConfigurationSection {
  protected final Map<String, Object> values;

  public ConfigurationSection(Map<String, Object> values) {
    this.values = values;
  }

  public Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) {
      if (!(value instanceof Map)) {
        return null;
      }
      value = ((Map<?, ?>) value).get(key);
    }
    return value;
  }

  /** Creates the sections on the way that are absent. */
  @SuppressWarnings("unchecked")
  public void set(String path, Object value) {
    Map<String, Object> section = values;
    String[] keys = path.split("\\.");
    for (int i = 0; i < keys.length - 1; i++) {
      if (!(section.get(keys[i]) instanceof Map)) {
        section.put(keys[i], new LinkedHashMap<String, Object>());
      }
      section = (Map<String, Object>) section.get(keys[i]);
    }
    section.put(keys[keys.length - 1], value);
  }

  public boolean contains(String path) {
    return get(path) != null;
  }

  public int getInt(String path) {
    return get(path) instanceof Number number ? number.intValue() : 0;
  }

  public double getDouble(String path) {
    return get(path) instanceof Number number ? number.doubleValue() : 0;
  }

  /** The string forms of the list's items; empty when the path holds no list. */
  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List<?> items) {
      for (Object item : items) {
        list.add(String.valueOf(item));
      }
    }
    return list;
  }

  /** The keys of this section itself: only shallow keys are asked for here. */
  public Set<String> getKeys(boolean deep) {
    return new LinkedHashSet<>(values.keySet());
  }
}
