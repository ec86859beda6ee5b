/*
 * On each player join, if the config enables it, sends that player the configured title and
 * subtitle through the command handlers, with the console as sender.
 */
package it.cronos18;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {
    // On Join
    @EventHandler
    protected void onPlayerJoin(PlayerJoinEvent e) {
        if (Configuration.onJoinEnabled()) {
            // Element 0 is the name and element 1 the text, so the length check passes even for an
            // empty configured text.
            TitleSender.sendTitle(Bukkit.getServer().getConsoleSender(), new String[]{e.getPlayer().getName(), Configuration.getTitle()});
            TitleSender.setSubtitle(Bukkit.getServer().getConsoleSender(), new String[]{e.getPlayer().getName(), Configuration.getSubtitle()});
        }
    }
}
