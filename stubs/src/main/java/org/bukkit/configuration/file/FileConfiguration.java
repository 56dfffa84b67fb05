// Stand-in for the Bukkit API, which is not served here; the config is kept as YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Location;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public void load(File file) throws IOException {
        LoaderOptions options = new LoaderOptions();
        options.setTagInspector(tag -> tag.getClassName().equals(Location.class.getName()));
        if (file.exists()) root = new Yaml(options).load(Files.readString(file.toPath()));
        if (root == null) root = new LinkedHashMap<>();
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> map = root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        // Stores null as an entry; Bukkit's set removes the key when given null.
        map.put(keys[keys.length - 1], value);
    }

    public Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public FileConfiguration options() { return this; }

    /**
     * Does nothing here; Bukkit records the copy-defaults flag.
     */
    public FileConfiguration copyDefaults(boolean value) { return this; }
}
