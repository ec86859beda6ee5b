// Stand-in, not the real Bukkit: runs the plug-in that plugin.yml names.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final CommandSender console = new CommandSender("CONSOLE", true);
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new TreeMap<>();
    private Map<?, ?> commands;
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) server.handle(line);
        server.plugin.onDisable();
    }

    public static Server start() throws Exception {
        Server server = Bukkit.server = new Server();
        Map<?, ?> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        server.commands = (Map<?, ?>) yml.get("commands");
        server.plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        server.plugin.name = (String) yml.get("name");
        server.plugin.onEnable();
        return server;
    }

    public void handle(String line) throws Exception {
        String[] w = line.split(" ", 3);
        if (w[0].equals("join") && w.length == 2) {
            players.put(w[1], new Player(w[1]));
            pluginManager.callEvent(new PlayerJoinEvent(players.get(w[1])));
        } else if (w[0].equals("as") && w.length == 3 && players.containsKey(w[1])) {
            dispatchCommand(players.get(w[1]), w[2]);
        } else dispatchCommand(console, line);
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Case-sensitive, taking the first prefix match in name order; Bukkit ignores case, tries an
     * exact name first and otherwise picks the closest-length match.
     */
    public Player getPlayer(String name) {
        for (Player p : players.values()) if (p.getName().startsWith(name)) return p;
        return null;
    }

    /**
     * Commands absent from plugin.yml are only printed as ran, never executed as Bukkit would.
     */
    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] w = line.split(" ");
        if (commands.containsKey(w[0])) return plugin.onCommand(sender, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length));
        System.out.println(sender.getName() + " ran: " + line);
        return true;
    }
}
