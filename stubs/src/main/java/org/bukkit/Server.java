// Stand-in for the Bukkit server API: the server as the plugin sees it.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    Collection<? extends Player> getOnlinePlayers();

    BukkitScheduler getScheduler();

    int broadcastMessage(String message);
}
