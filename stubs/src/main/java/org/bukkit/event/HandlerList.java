// Stand-in for the Bukkit server API: the registry of event listeners.
package org.bukkit.event;

import org.bukkit.plugin.Plugin;

public class HandlerList {

    // Toxicity registers no listeners, so there is nothing to remove.
    public static void unregisterAll(Plugin plugin) {
    }
}
