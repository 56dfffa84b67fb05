// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.potion;

public enum PotionEffectType { FIRE_RESISTANCE, INVISIBILITY, WATER_BREATHING, NIGHT_VISION }
