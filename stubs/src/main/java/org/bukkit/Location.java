// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

public class Location {
    public double x, y, z;

    public Location() {}

    public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    @Override
    public String toString() { return "Location{world=world,x=" + x + ",y=" + y + ",z=" + z + "}"; }
}
