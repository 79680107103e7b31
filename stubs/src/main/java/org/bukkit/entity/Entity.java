// Stand-in for Bukkit's Entity: something at a location in a world, with metadata.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;

public class Entity {
    final Map<String, FixedMetadataValue> metadata = new HashMap<>();
    private final World world;
    private final Location location;

    public Entity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    /**
     * Copies only x, y and z; Bukkit's copy also keeps world, yaw and pitch.
     */
    public Location getLocation() {
        return new Location(location.getX(), location.getY(), location.getZ());
    }

    public World getWorld() {
        return world;
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
