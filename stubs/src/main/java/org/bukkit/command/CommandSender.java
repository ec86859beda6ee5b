// Stand-in, not the real Bukkit: an op holds every permission.
package org.bukkit.command;

public class CommandSender {
    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }

    /**
     * Non-ops hold none, even permissions Bukkit grants by default.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean isOp() {
        return op;
    }
}
