// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private double health = 20;
    private int food = 20;
    private boolean flight;
    private float flySpeed = 0.1f;
    private Location location = new Location(0, 64, 0);
    private final List<PotionEffect> effects = new ArrayList<>();

    public Player(String name, boolean op) { this.name = name; this.op = op; }

    public String getName() { return name; }

    /**
     * Ignores the name: ops pass every check and others none; Bukkit checks the named permission.
     */
    public boolean hasPermission(String permission) { return op; }

    public boolean isOnline() { return true; }

    public void setHealth(double health) { this.health = health; }

    public void setFoodLevel(int food) { this.food = food; }

    public boolean getAllowFlight() { return flight; }

    public void setAllowFlight(boolean flight) { this.flight = flight; }

    public void setFlySpeed(float speed) {
        if (speed < -1 || speed > 1) throw new IllegalArgumentException("speed " + speed);
        flySpeed = speed;
    }

    public Location getLocation() { return new Location(location.x, location.y, location.z); }

    public boolean teleport(Location location) {
        if (location == null) throw new IllegalArgumentException("no location");
        this.location = location;
        return true;
    }

    /**
     * Appends even a repeated type; Bukkit keeps one effect per type.
     */
    public boolean addPotionEffect(PotionEffect effect) { return effects.add(effect); }

    @Override
    public String toString() {
        return name + " health=" + health + " food=" + food + " flight=" + flight + " flySpeed=" + flySpeed
                + " location=" + location + " effects=" + effects;
    }
}
