// Stand-in for Bukkit's World: holds the live arrows; lightning is printed on the console.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;

public class World {
    public final List<Arrow> arrows = new ArrayList<>();

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        Arrow arrow = new Arrow(this, location);
        arrows.add(arrow);
        return type.cast(arrow);
    }

    public void strikeLightning(Location location) {
        Bukkit.getServer().print("lightning at " + location);
    }
}
