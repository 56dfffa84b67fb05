// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File configFile;
    private final FileConfiguration config = new FileConfiguration();

    public final void init(Server server, File dataFolder) throws IOException {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
        config.load(configFile);
    }

    public void onEnable() {}

    public void onDisable() {}

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Server getServer() { return server; }

    public FileConfiguration getConfig() { return config; }

    /**
     * Rethrows a save failure; Bukkit's saveConfig logs it instead.
     */
    public void saveConfig() {
        try {
            config.save(configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
