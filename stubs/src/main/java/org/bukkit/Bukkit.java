// Stand-in for Bukkit's static entry point: hands out the one running stand-in server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    /**
     * Returns nothing here, unlike Bukkit, whose broadcastMessage returns the number of
     * recipients.
     */
    public static void broadcastMessage(String message) {
        server.getOnlinePlayers().forEach(player -> player.sendMessage(message));
        server.getConsoleSender().sendMessage(message);
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }
}
