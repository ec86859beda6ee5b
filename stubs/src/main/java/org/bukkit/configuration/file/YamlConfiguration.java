// Stand-in, not the real Bukkit: read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (InputStream in = new FileInputStream(file)) {
            Object yml = new Yaml().load(in);
            if (yml instanceof Map) config.values = (Map<?, ?>) yml;
        } catch (Exception e) {
            // Any load failure prints to standard error here, while Bukkit logs it at SEVERE.
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }
}
