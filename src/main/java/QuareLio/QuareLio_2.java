/*
 * Implements a Bukkit plugin whose single command handler answers a set of player commands: ping
 * and pong replies, healing, flight toggling and flight speed, locating players, timed potion
 * effects, and saving and teleporting to shop and spawn points. onCommand tests the command name
 * and argument count in sequence, and the first matching block sends a message and returns.
 * Anything that falls through every block ends in false, which makes Bukkit show the command's
 * usage text. Shop and spawn locations live in the plugin configuration, which is saved to disk
 * when a location is set, on enable and on disable.
 */
package QuareLio;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class QuareLio_2 extends JavaPlugin {

    /**
     * Runs when the server enables the plugin, so the config is written out before any command can
     * store a location.
     */
    public void onEnable() {
        LoadConfig();
        System.out.println("SampleDev's Plugin has been successfully enabled!");
    }

    /**
     * Saving here persists whatever is in the in-memory config at shutdown, including locations
     * set since the last save.
     */
    public void onDisable() {
        saveConfig();
        System.out.println("SampleDev's Plugin has been disabled!");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Name matching is case-insensitive, so "/PING" and "/ping" reach the same block.
        if (cmd.getName().equalsIgnoreCase("Ping") && args.length == 0) { //check if command was correctly used
            // Console senders are told on the server's standard output rather than through
            // sendMessage, and returning false makes Bukkit print the usage message.
            if (!(sender instanceof Player)) { //check if the sender was a player or the console
                System.out.println("Only Players can use the /ping command!");
                return false;
            }
            if (args.length == 0) { //when the command was sent correctly
                sender.sendMessage(ChatColor.GREEN + "Pong!");
                return true;
            } else if (args.length != 0) {
                sender.sendMessage("Too many arguments; Correct use: /ping");
                return false;
            }
        }
        if (cmd.getName().equalsIgnoreCase("Pong") && args.length == 0) {
            if (!(sender instanceof Player)) {
                System.out.println("Only Players can use the /pong command!");
                return false;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.GREEN + "Ping!");
                return true;
            } else if (args.length != 0) {
                sender.sendMessage("Too many arguments; Correct use: /pong");
                return false;
            }
        }
        if (cmd.getName().equalsIgnoreCase("heal") && args.length == 0) {
            if (!(sender instanceof Player)) {
                System.out.println("Only Players can use the /heal command!");
                return false;
            }
            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "Doctor Dentz! You have been healed.");
                // The greeting is sent before this check. Only a sender with the "healing"
                // permission actually gets health and food set to 20.
                if (sender.hasPermission("healing")) {
                    Player p = (Player) sender;
                    p.setHealth(20);
                    p.setFoodLevel(20);
                }
                return true;
            }
        }
        // The one-argument form heals another online player found by name. The sender is never
        // cast to Player here, so the console can use this form too.
        if (cmd.getName().equalsIgnoreCase("heal") && args.length == 1) {
            if (getServer().getPlayer(args[0]) != null && getServer().getPlayer(args[0]).isOnline()) {
                Player target = getServer().getPlayer(args[0]);
                target.setHealth(20);
                target.setFoodLevel(20);
                target.sendMessage(ChatColor.RED + "Doctor Dentz! You have been healed by " + sender.getName() + ".");
                sender.sendMessage(ChatColor.RED + "You successfully healed " + target.getName() + ".");
                return true;
            } else if (getServer().getPlayer(args[0]) == null || !getServer().getPlayer(args[0]).isOnline()) {
                sender.sendMessage(ChatColor.RED + "This player cannot be found on this server.");
                return false;
            }
        } else if (cmd.getName().equalsIgnoreCase("heal") && args.length > 1) {
            sender.sendMessage("Too many arguments; Correct usage: /heal");
            return false;
        }
        // Each call flips the sender's allowFlight flag. A console sender, or a player without the
        // "Flying" permission, gets no reply here; because args is empty the else branch is
        // skipped and control falls through to the final false.
        if (cmd.getName().equalsIgnoreCase("fly") && args.length == 0) {
            if (sender instanceof Player && sender.hasPermission("Flying")) {
                if(!((Player)sender).getAllowFlight()){
                    Player p = (Player) sender;
                    p.setAllowFlight(true);
                    p.sendMessage(ChatColor.RED + "Enabled your flymode.");
                    return true;
                }else if(((Player)sender).getAllowFlight()){
                    Player p = (Player) sender;
                    p.setAllowFlight(false);
                    p.sendMessage(ChatColor.RED + "Disabled your flymode.");
                    return true;
                }
            } else if (args.length != 0) {
                sender.sendMessage(ChatColor.RED + "Wrong usage.");
                return false;
            }
        }
        // The Location is appended through its toString, so the reply shows it in raw form. If the
        // named player is offline or unknown, neither branch returns and the method ends with
        // false.
        if (cmd.getName().equalsIgnoreCase("locate") && args.length == 1 && getServer().getPlayer(args[0]) != null && getServer().getPlayer(args[0]).isOnline()) {
            Player target = getServer().getPlayer(args[0]);
            sender.sendMessage(ChatColor.RED + args[0] + " is at the coordinates: " + ChatColor.GREEN + target.getLocation());
            return true;
        }
        else if (cmd.getName().equalsIgnoreCase("locate") && args.length != 1) return false;
        if (cmd.getName().equalsIgnoreCase("flyspeed") && args.length == 1) {
            Player p = (Player) sender;
            double speed = 1;
            try {
                // The argument is scaled by 0.1, so "5" gives 0.5 and "10" gives 1.0, the top of
                // the range setFlySpeed accepts. Input "20" gives 2.0, which setFlySpeed rejects
                // with an IllegalArgumentException, and a non-number makes parseFloat throw; both
                // land in the catch and return false. Because the product is a double, "3" is
                // reported as 0.30000000000000004.
                speed = Float.parseFloat(args[0]) * 0.1;
                p.setFlySpeed((float) speed);
                p.sendMessage(ChatColor.RED + "Set your flying speed to " + speed + ".");
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        else if (cmd.getName().equalsIgnoreCase("flyspeed") && args.length != 1) return false;
        if (cmd.getName().equalsIgnoreCase("flyspeeddefault") && args.length == 0) {
            Player p = (Player) sender;
            // 0.1 is the server's default fly speed, the same value /flyspeed sets for an argument
            // of "1".
            p.setFlySpeed(0.1f);
            p.sendMessage(ChatColor.RED + "Set your flying speed to default.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("fireResistance") && args.length == 0) {
            Player p = (Player) sender;
            // Duration is in ticks, so 600 ticks at 20 per second gives the 30 seconds the message
            // promises. Amplifier 2 means level III because amplifiers count from zero.
            p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 600, 2));
            p.sendMessage(ChatColor.RED + "Gave you half a minute of fire resistance.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("setshop") && args.length == 0) {
            Player p = (Player) sender;
            // Location is config-serializable, so it can be stored directly and read back as a
            // Location. Saving at once keeps it across restarts.
            getConfig().set("Config.shop.Position", p.getLocation());
            saveConfig();
            sender.sendMessage(ChatColor.RED + "Saved Shop Location.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("shop") && args.length == 0) {
            Player p = (Player) sender;
            // A null value means /setshop has never run, so the player gets a message and true
            // instead of a teleport.
            if (getConfig().get("Config.shop.Position") == null) {
                p.sendMessage(ChatColor.RED + "Shop Location is not set.");
                return true;
            }
            // The cast relies on this key having been written by /setshop as a Location.
            p.teleport((Location) getConfig().get("Config.shop.Position"));
            p.sendMessage(ChatColor.RED + "Teleported you to shop.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("setspawn") && args.length == 0) {
            Player p = (Player) sender;
            getConfig().set("Config.spawn.Position", p.getLocation());
            saveConfig();
            sender.sendMessage(ChatColor.RED + "Saved Spawn Location.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("spawn") && args.length == 0) {
            Player p = (Player) sender;
            if (getConfig().get("Config.spawn.Position") == null) {
                p.sendMessage(ChatColor.RED + "Spawn Location is not set.");
                return true;
            }
            p.teleport((Location) getConfig().get("Config.spawn.Position"));
            p.sendMessage(ChatColor.RED + "Teleported you to spawn.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("vanish") && args.length == 0) {
            Player p = (Player) sender;
            // Amplifier 1 gives level II invisibility for the same 600 ticks.
            p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 600, 1));
            p.sendMessage(ChatColor.RED + "Woosh - You're gone.");
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("fish") && args.length == 0) {
            Player p = (Player) sender;
            p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 600, 2));
            p.sendMessage(ChatColor.RED + "You got gills for 1/2 minute!");
            return true;
        }
         if (cmd.getName().equalsIgnoreCase("nightvision") && args.length == 0) {
            Player p = (Player) sender;
            p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 2));
            p.sendMessage(ChatColor.RED + "See what others cant see! But only for half a minute.");
            return true;
        }
        // Reached by unknown command names and by argument counts that no block accepts, so Bukkit
        // prints the usage text.
        return false;
    }

    public void LoadConfig() {
        // With copyDefaults(false), default values are not copied into the config, and saveConfig
        // writes the current values to the plugin's config file.
        getConfig().options().copyDefaults(false);
        saveConfig();
    }
}
