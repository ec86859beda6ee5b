// Stand-in, not the real Bukkit.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
    /**
     * Looks up top-level keys only; Bukkit follows dotted paths.
     */
    protected Map<?, ?> values = new HashMap<>();

    public boolean contains(String path) {
        return values.get(path) != null;
    }

    public boolean isBoolean(String path) {
        return values.get(path) instanceof Boolean;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public String getString(String path) {
        return contains(path) ? values.get(path).toString() : null;
    }
}
