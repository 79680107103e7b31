// Stand-in for Bukkit's CommandSender: whoever types a command; its messages print on the console.
package org.bukkit.command;

import org.bukkit.Bukkit;

public interface CommandSender {
    String getName();

    boolean hasPermission(String permission);

    default void sendMessage(String message) {
        Bukkit.getServer().print("[" + getName() + "] " + message);
    }
}
