// Stand-in for Bukkit's Location: a point with a direction.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private double x, y, z;
    private Vector direction;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setZ(double z) {
        this.z = z;
    }

    /**
     * Null until set, unlike Bukkit, which derives the direction from yaw and pitch.
     */
    public Vector getDirection() {
        return direction;
    }

    public void setDirection(Vector direction) {
        this.direction = direction;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
