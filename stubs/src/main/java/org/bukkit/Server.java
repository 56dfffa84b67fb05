// Stand-in for a Bukkit server, which is not served here: loads the plug-in from plugin.yml and reads console lines.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final CommandSender console = new CommandSender() {
        public boolean hasPermission(String name) { return true; }

        public String getName() { return "CONSOLE"; }
    };
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        new Server().run(new BufferedReader(new InputStreamReader(System.in)), new File("plugins"));
    }

    /**
     * Matches only an exact name, ignoring case; Bukkit's getPlayer also matches a name prefix.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    @SuppressWarnings("unchecked")
    public void run(BufferedReader in, File pluginsFolder) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) ->
                commands.put(name.toLowerCase(), new Command(name, c.getOrDefault("usage", "/<command>"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "join" -> players.put(w[1].toLowerCase(), new Player(w[1], w.length > 2 && w[2].equals("op")));
                    case "move" -> getPlayer(w[1]).teleport(new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                    case "hurt" -> {
                        getPlayer(w[1]).setHealth(Double.parseDouble(w[2]));
                        getPlayer(w[1]).setFoodLevel(Integer.parseInt(w[3]));
                    }
                    case "show" -> System.out.println(getPlayer(w[1]).toString());
                    default -> {
                        if (w[0].startsWith("/")) dispatch(console, w);
                        else dispatch(Objects.requireNonNull(getPlayer(w[0])), Arrays.copyOfRange(w, 1, w.length));
                    }
                }
            } catch (RuntimeException e) {
                System.out.println("Not understood: " + line);
            }
        }
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String[] w) {
        String label = w[0].substring(1).toLowerCase();
        Command command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else try {
            if (!plugin.onCommand(sender, command, label, Arrays.copyOfRange(w, 1, w.length))) {
                sender.sendMessage(command.getUsage().replace("<command>", label));
            }
        } catch (Exception e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
        }
    }
}
