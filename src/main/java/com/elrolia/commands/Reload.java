/*
 * Subcommand that unregisters the plugin's event listeners and then rebuilds the configuration,
 * settings, commands and damage schedule through the plugin manager's reload.
 */
package com.elrolia.commands;

import com.elrolia.Toxicity;

import org.bukkit.event.HandlerList;

/**
 * Reload Command
 */
@SuppressWarnings("deprecation")
public class Reload extends BaseCommand {

    public Reload() {
        commandName = "reload";
        argLength = 1;
        usage = "Reloads the configuration.";
    }

    @Override
    public boolean run() {
        HandlerList.unregisterAll(plugin);
        Toxicity.PLUGIN_MANAGER.reloadConfiguration();
        Toxicity.INSTANCE.sendMessage(sender, "Reloaded the config!");
        return true;
    }

}
