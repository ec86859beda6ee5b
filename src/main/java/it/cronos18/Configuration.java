/*
 * Reads the plugin's YAML config from disk anew on each call and returns the on-join flag, the
 * title text or the subtitle text, falling back to false or an empty string when the file or key
 * is missing.
 */
package it.cronos18;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
    public static boolean onJoinEnabled() {
        if (TitleSender.CONFIG.exists()) {
            FileConfiguration fc = YamlConfiguration.loadConfiguration(TitleSender.CONFIG);
            // Only a real boolean counts, so a value such as the string yes gives false.
            if (fc.contains("on-join") && fc.isBoolean("on-join")) return fc.getBoolean("on-join");
        }
        return false;
    }

    public static String getTitle() {
        if (TitleSender.CONFIG.exists()) {
            FileConfiguration fc = YamlConfiguration.loadConfiguration(TitleSender.CONFIG);
            if (fc.contains("title")) return fc.getString("title");
        }

        return "";
    }

    public static String getSubtitle() {
        if (TitleSender.CONFIG.exists()) {
            FileConfiguration fc = YamlConfiguration.loadConfiguration(TitleSender.CONFIG);
            if (fc.contains("subtitle")) return fc.getString("subtitle");
        }

        return "";
    }
}
