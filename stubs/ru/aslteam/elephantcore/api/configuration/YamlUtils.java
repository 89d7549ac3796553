package ru.aslteam.elephantcore.api.configuration;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Stand-in for the plug-in library's YAML file helper: the file, made with its folders when absent. */
public class YamlUtils {
  private final File file;

  public YamlUtils(String path) {
    file = new File(path);
    try {
      file.getAbsoluteFile().getParentFile().mkdirs();
      file.createNewFile();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public File getFile() {
    return file;
  }
}
