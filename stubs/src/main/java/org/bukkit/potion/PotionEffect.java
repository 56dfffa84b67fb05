// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
    @Override
    public String toString() { return type + " " + duration + " " + amplifier; }
}
