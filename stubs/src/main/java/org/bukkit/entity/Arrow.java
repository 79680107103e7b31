// Stand-in for Bukkit's Arrow: a named arrow that lives in its world until it is removed.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Arrow extends Entity {
    public String customName;
    private int fireTicks;
    private Vector velocity;

    public Arrow(World world, Location location) {
        super(world, location);
    }

    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    /**
     * Only stored: the arrow never moves here, unlike Bukkit, where its velocity carries it.
     */
    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }

    public void remove() {
        getWorld().arrows.remove(this);
    }
}
