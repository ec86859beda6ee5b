// Stand-in, not the real Bukkit.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * Bukkit's Player is an interface, not a class.
 */
public class Player extends CommandSender {
    public Player(String name) {
        super(name, false);
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayer(getName()) == this;
    }
}
