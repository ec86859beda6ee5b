/*
 * Plugin entry point: on enable it writes the default config when absent and registers the join
 * listener, and the ts and sts commands send a title or subtitle to a named online player. Both
 * handlers join the words after the name, translate & colour codes, escape the text and have the
 * console run the vanilla title command. The join listener and the config reader share its static
 * file and its two handlers.
 */
package it.cronos18;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TitleSender extends JavaPlugin {
    // Variables
    public static final String CONFIG_STRING = "plugins/TitleSender/config.yml";
    /**
     * A path relative to the server's working directory; the config reader opens this same file on
     * every lookup.
     */
    public static final File CONFIG = new File(CONFIG_STRING);
    public static PluginManager PM;

    @Override
    public void onEnable() {
        getLogger().info("§f[§6TitleSender§f] §aCoded by PluginDev");

        // Setup config

        if (!CONFIG.exists()) saveDefaultConfig();

        // Events

        PM = Bukkit.getServer().getPluginManager();
        PM.registerEvents(new PlayerListener(), this);
        getLogger().info("§f[§6TitleSender§f] §aEnabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("§f[§6TitleSender§f] §cDisabled.");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String args[]) {
        if (cmd.getName().equalsIgnoreCase("ts")) {
            // Without permission the command does nothing and sends no message, because the method
            // still returns true.
            if (sender.hasPermission("titlesender.send") || sender.isOp() || sender.hasPermission("titlesender.*") || sender.hasPermission("*")) {
                sendTitle(sender, args);
            }
        }

        if (cmd.getName().equalsIgnoreCase("sts")) {
            if (sender.hasPermission("titlesender.send") || sender.isOp() || sender.hasPermission("titlesender.*") || sender.hasPermission("*")) {
                setSubtitle(sender, args);
            }
        }

        return true;
    }

    public static void sendTitle(CommandSender sender, String args[]) {
        // Fewer than two arguments means no player or no text, so the usage line is shown.
        if (args.length >= 2) {
            // Bukkit's getPlayer can match a partial name, so the command below uses the resolved
            // player's full name rather than args[0].
            if (Bukkit.getServer().getPlayer(args[0]) != null && Bukkit.getServer().getPlayer(args[0]).isOnline()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < args.length; i++) {
                    // The words are joined by single spaces. For example, {"Steve", "&aHi", "there"}
                    // gives "§aHi there", with no space at the end.
                    sb.append((i > 1 ? " " : "") + ChatColor.translateAlternateColorCodes('&', args[i]));
                }

                // Escape the text so it stays a single JSON string in the title command
                String text = sb.toString().replace("\\", "\\\\").replace("\"", "\\\"");
                // The vanilla command reads JSON text, hence the quoted, escaped string: Steve
                // with Hi sends title Steve title "Hi".
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "title " + Bukkit.getServer().getPlayer(args[0]).getName() + " title \"" + text + "\"");
                sender.sendMessage("§aTitle sent!");
            } else sender.sendMessage("§cInvalid arguments. §eThe selected player is currently offline.");
        } else sender.sendMessage("§cInvalid arguments. §eUsage: /ts <player> <text>");
    }

    public static void setSubtitle(CommandSender sender, String args[]) {
        if (args.length >= 2) {
            if (Bukkit.getServer().getPlayer(args[0]) != null && Bukkit.getServer().getPlayer(args[0]).isOnline()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 1; i < args.length; i++) {
                    sb.append((i > 1 ? " " : "") + ChatColor.translateAlternateColorCodes('&', args[i]));
                }

                // Escape the text so it stays a single JSON string in the title command
                String text = sb.toString().replace("\\", "\\\\").replace("\"", "\\\"");
                // The confirmation goes to the original sender, which is the console when the join
                // listener calls this.
                Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "title " + Bukkit.getServer().getPlayer(args[0]).getName() + " subtitle \"" + text + "\"");
                sender.sendMessage("§aSubtitle set");
            } else sender.sendMessage("§cInvalid arguments. §eThe selected player is currently offline.");
        } else sender.sendMessage("§cInvalid arguments. §eUsage: /sts <player> <text>");
    }
}
