/*
 * Both helpers touch process-wide state, the CONFIG path relative to the working directory and
 * System.out, so every test that uses them shares that state.
 */
package app.hunger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/** Puts the user's config in place for the stand-in server, and captures what the console shows. */
public final class TestServer {
  public static final Path CONFIG = Path.of("plugins/ElephantModule-eHunger/config.yml");

  private TestServer() {
  }

  public static void writeUserConfig() throws IOException {
    Files.createDirectories(CONFIG.getParent());
    // Copies user-config.yml from the test classpath root over any file an earlier test left.
    try (InputStream in = TestServer.class.getResourceAsStream("/user-config.yml")) {
      Files.copy(in, CONFIG, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  public static String output(Runnable action) {
    PrintStream console = System.out;
    ByteArrayOutputStream shown = new ByteArrayOutputStream();
    System.setOut(new PrintStream(shown, true));
    try {
      action.run();
    } finally {
      System.setOut(console);
    }
    // Line endings become \n and the ends are trimmed, so expected strings work on any platform
    // and need no final newline.
    return shown.toString().replace(System.lineSeparator(), "\n").trim();
  }
}
