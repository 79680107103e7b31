// Stand-in for Bukkit's Player: an entity that types commands, gets messages and opens inventories.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends Entity implements CommandSender {
    private final String name;
    private final boolean op;

    public Player(String name, boolean op, World world, Location location) {
        super(world, location);
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the name and answers with op status; Bukkit checks each permission and its default.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void openInventory(Inventory inventory) {
        Bukkit.getServer().print("[" + name + "] opens \"" + inventory.title + "\", " + inventory.size + " slots");
    }
}
