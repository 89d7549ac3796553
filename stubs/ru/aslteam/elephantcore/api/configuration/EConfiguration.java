package ru.aslteam.elephantcore.api.configuration;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

import ru.aslteam.elephantcore.api.eplugin.ElephantPlugin;

/**
 * Stand-in for the plug-in library's YAML configuration: read from its file when made, filled by
 * loadcfg, whose defaults are stored where the file has no value, and then saved by the plug-in.
 */
public abstract class EConfiguration extends ConfigurationSection {
  private final File file;

  public EConfiguration(File file, JavaPlugin plugin) {
    super(read(file));
    this.file = file;
    ((ElephantPlugin) plugin).getConfigurations().add(this);
  }

  private static Map<String, Object> read(File file) {
    try (Reader reader = new FileReader(file)) {
      Map<String, Object> values = new Yaml().load(reader);
      return values == null ? new LinkedHashMap<>() : values;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public abstract void loadcfg();

  public void save() {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try (Writer writer = new FileWriter(file)) {
      new Yaml(options).dump(values, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** The section at the path, made when absent. */
  @SuppressWarnings("unchecked")
  public ConfigurationSection getSection(String path) {
    if (!(get(path) instanceof Map)) {
      set(path, new LinkedHashMap<String, Object>());
    }
    return new ConfigurationSection((Map<String, Object>) get(path));
  }

  /** The stored value; when there is none, the default, stored too if asked to be. */
  private Object get(String path, Object def, boolean store) {
    if (store && !contains(path)) {
      set(path, def);
    }
    Object value = get(path);
    return value == null ? def : value;
  }

  public boolean getBoolean(String path, boolean def, boolean store) {
    return get(path, def, store) instanceof Boolean value ? value : def;
  }

  public int getInt(String path, int def, boolean store) {
    return get(path, def, store) instanceof Number value ? value.intValue() : def;
  }

  public long getLong(String path, long def, boolean store) {
    return get(path, def, store) instanceof Number value ? value.longValue() : def;
  }

  public String getString(String path, String def, boolean store) {
    return String.valueOf(get(path, def, store));
  }
}
