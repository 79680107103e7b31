/*
 * Main Bukkit plugin class for Arrow Rain. On enable it prints a version/author banner to the
 * console and registers an event listener along with the canvas menu listener. It handles the
 * /arrowrain command: the help subcommand prints version info, and the manage subcommand opens a
 * chest menu for permitted players.
 */
package me.cyrevia.arrowrain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.ipvp.canvas.Menu;
import org.ipvp.canvas.MenuFunctionListener;
import org.ipvp.canvas.type.ChestMenu;

public class Main extends JavaPlugin{
    static boolean running = false;

    /**
     * Builds a new 4-row chest menu on every call, so each opening gets its own menu instance.
     */
    public Menu createMenu() {
        return ChestMenu.builder(4).title("Menu").build();
    }

    public void onEnable() { 
        PluginDescriptionFile pdf = this.getDescription();
        ConsoleCommandSender console = this.getServer().getConsoleSender();
        // get(0) needs at least one author in the plugin description; an empty author list would
        // throw here.
        console.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Arrow Rain v" + pdf.getVersion() + " by " + pdf.getAuthors().get(0));
        console.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Thank you for using Arrow Rain! Wanna check out more of my projects? Go to " + ChatColor.AQUA + ChatColor.UNDERLINE  + "https://projects.example/" + ChatColor.RESET + "!");

        getServer().getPluginManager().registerEvents(new eventlistener(), this);
        // Without this canvas listener, clicks and closes in menus from createMenu would not be
        // handled.
        Bukkit.getPluginManager().registerEvents(new MenuFunctionListener(), this);
        Bukkit.getLogger().info("[Arrow Rain] Enabled");
    }

    public void onDisable() {
        Bukkit.getLogger().info("[Arrow Rain] Disabled");
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The sender as a player; null for the console or any other sender that isn't a player.
        Player p = sender instanceof Player ? (Player) sender : null;
        // Only the label "arrowrain" is matched; any other label does nothing but still returns
        // true.
        switch(label.toLowerCase()) {
            case "arrowrain":
            // With no arguments the command shows help; subcommands are lowercased, so "MANAGE"
            // also opens the menu.
            String subcommand = "help";
            if (args.length > 0) {
                subcommand = args[0];
            }
            switch (subcommand.toLowerCase()) {
                case "manage": {
                    // only players with the manage permission can open the menu; the console has no inventory view
                    if (p == null || !sender.hasPermission("arrowrain.manage")) {
                        // Refused senders get no message at all.
                        break;
                    }
                    createMenu().open(p);
                    break;
                }
                case "help": 
                // Unknown subcommands such as "/arrowrain foo" also print help.
                default: {
                    PluginDescriptionFile pdf = this.getDescription();

                    sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + " Arrow Rain v" + pdf.getVersion() + " by " + pdf.getAuthors().get(0));
                    if (sender.hasPermission("arrowrain.manage")) {
                        sender.sendMessage(ChatColor.DARK_PURPLE + "[Arrow Rain]" + ChatColor.RESET + ChatColor.GRAY + " /arrowrain manage");
                    }
                    break;
                }
            }
        }
        // Returning true stops Bukkit from printing the command's usage text.
        return true;
    }
}
