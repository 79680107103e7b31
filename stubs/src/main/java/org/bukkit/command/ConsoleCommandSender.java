// Stand-in for Bukkit's ConsoleCommandSender: the server console, which has every permission.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {
    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
