/*
 * Starts the plugin and rebuilds its runtime state: init registers the /toxicity executor once and
 * then runs a reload, which clears scheduled tasks and listeners, ensures a config file exists,
 * rereads it and reinitialises settings, commands and the damage schedule in that order.
 */
package com.elrolia.managers.plugin;

import com.elrolia.Toxicity;
import com.elrolia.managers.Manager;
import com.elrolia.managers.commands.CommandManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;

/**
 * Manages all the plugin functions including managing, initializing and stopping.
 */
public class PluginManager extends Manager {

    public PluginManager(Toxicity pl) {
        super(pl);
    }

    public void onEnable() {
        pl.getCommand("toxicity").setExecutor(new CommandManager(pl));
    }

    public void reloadConfiguration() {
    	//cancels all schedules
        Bukkit.getServer().getScheduler().cancelTasks(pl);

        // Unregister all events
        HandlerList.unregisterAll(pl);

        File configFile = new File(pl.getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            pl.logInfo("Config was not found, Generating a new one!");
            pl.saveDefaultConfig();
        }

        pl.reloadConfig();

        // Settings must be reloaded before the schedule, which reads the interval, amount and gas
        // mask values from them.
        Toxicity.SETTINGS_MANAGER.init();
        Toxicity.COMMAND_MANAGER.init();
        Toxicity.SCHEDULE_MANAGER.init();
    }

    @Override
    public void init() {
        onEnable();        
        reloadConfiguration();
    }
}
