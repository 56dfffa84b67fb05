// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.command;

public interface CommandSender {
    default void sendMessage(String message) { System.out.println("[" + getName() + "] " + message); }

    boolean hasPermission(String name);

    String getName();
}
