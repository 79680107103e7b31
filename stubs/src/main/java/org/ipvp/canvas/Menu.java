// Stand-in for Canvas's Menu: a menu that opens on a player as an inventory of its rows.
package org.ipvp.canvas;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Menu {
    private final String title;
    private final int rows;

    protected Menu(String title, int rows) {
        this.title = title;
        this.rows = rows;
    }

    public void open(Player viewer) {
        viewer.openInventory(new Inventory(title, rows * 9));
    }
}
