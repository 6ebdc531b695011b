/*
 * Keeps one in-memory Config holding the resource pack directory and mirrors it to a
 * pretty-printed JSON file under config/. Loading keeps the stored config only when its path is an
 * existing directory. Otherwise it falls back to the default resourcepacks folder and rewrites the
 * file. The directory setter saves after a successful change, and reset always saves, so the file
 * follows memory.
 */
package cc.garbeno.resourcepackdirectory.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

public class ConfigManager {

    private static final String CONFIG_FILE_NAME = "resourcepackdirectory.json";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Path.of("") is the current working directory, so the config folder and the default pack
     * folder both depend on where the game was launched.
     */
    private static final Path CONFIG_DIR = Path.of("").resolve("config");
    private static final File CONFIG_FILE = CONFIG_DIR.resolve(CONFIG_FILE_NAME).toFile();

    public static final String DEFAULT_PATH = Path.of("").resolve("resourcepacks").toAbsolutePath().toString();
    /**
     * This must stay above the static block, because initializers run in text order and the reset
     * or save inside loadConfig reads this field.
     */
    private static Config config = new Config(DEFAULT_PATH);

    static { loadConfig(); }

    public static class Config {
        private String resourcepackdirectory;

        public Config(String defaultPath) {
            this.resourcepackdirectory = defaultPath;
        }

        public String getResourcepackdirectory() {
            return resourcepackdirectory;
        }

        public void setResourcepackdirectory(String p) {
            this.resourcepackdirectory = p;
        }
    }

    public static String getResourcepackdirectory() {
        return config.getResourcepackdirectory();
    }
    /**
     * Paths that are not existing directories are rejected without touching the file. On success
     * the absolute form is stored and saved, so "packs" becomes the packs folder under the working
     * directory.
     */
    public static boolean setResourcepackdirectory(String p) {
        File dir = Path.of(p).toFile();
        if (!dir.exists() || !dir.isDirectory()) return false;
        config.setResourcepackdirectory(dir.getAbsolutePath());
        save();
        return true;
    }
    public static void reset() {
        config.setResourcepackdirectory(DEFAULT_PATH);
        save();
    }

    public static void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Config loadedConfig = GSON.fromJson(reader, Config.class);
                // Gson returns null for an empty file. A null or blank stored path also fails
                // isValidDirectory, and both cases reset to the default and save it.
                if (loadedConfig != null && isValidDirectory(loadedConfig.getResourcepackdirectory())) {
                    config = loadedConfig;
                } else {
                    reset();
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("無法載入 ResourcePackFolder 配置: " + e.getMessage());
                e.printStackTrace();
                reset();
            }
        } else {
            save();
        }
    }

    public static void save() {
        try {
            // Failures here are only printed, and callers are not told, so the file can fall
            // behind memory.
            CONFIG_FILE.getParentFile().mkdirs();

            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(config, writer);
            }
        } catch (IOException e) {
            System.err.println("無法儲存 ResourcePackFolder 配置: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private static boolean isValidDirectory(String path) {
        if (path == null || path.isBlank()) {
            return false;
        }
        File dir = Path.of(path).toFile();
        return dir.isDirectory() && dir.exists();
    }

}
