// Stand-in, not the real Bukkit.
package org.bukkit.event;

public interface Listener {
}
