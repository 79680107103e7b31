// Stand-in for Bukkit's Inventory: a titled set of slots that a player can open.
package org.bukkit.inventory;

public class Inventory {
    public final String title;
    public final int size;

    public Inventory(String title, int size) {
        this.title = title;
        this.size = size;
    }
}
