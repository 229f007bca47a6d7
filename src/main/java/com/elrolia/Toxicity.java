/*
 * Plugin entry point that builds the four managers on enable and exposes them, with the plugin
 * itself, through static fields that the other classes read. Enabling hands control to the plugin
 * manager, which registers the command executor and loads the configuration, settings, commands
 * and damage schedule. Messages to players and to the log all carry the same prefix.
 */
package com.elrolia;

import com.elrolia.managers.commands.CommandManager;
import com.elrolia.managers.plugin.PluginManager;
import com.elrolia.managers.schedule.ScheduleManager;
import com.elrolia.managers.settings.SettingsManager;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin that damages players with toxic fog.
 */
public class Toxicity extends JavaPlugin {

    public static final String PLUGIN_PREFIX = "[Toxicity]";
    public static final float VERSION = 0.1F;
    public static final String DEV_STAGE = "Alpha";
    
    public static final Logger log = Logger.getLogger("Minecraft");
    
    public static Toxicity INSTANCE;
    public static SettingsManager SETTINGS_MANAGER;
    public static CommandManager COMMAND_MANAGER;
    public static PluginManager PLUGIN_MANAGER;
    public static ScheduleManager SCHEDULE_MANAGER;
    
    /*
     * ##################
     * Bukkit Methods
     * ##################
     */
    
    public Toxicity() {
        // Set at construction so that static lookups through INSTANCE, such as the setting reads,
        // work before onEnable runs.
        INSTANCE = this;
    }

    @Override
    public void onDisable() {
        logInfo("is now Disabled.");
    }

    @Override
    public void onEnable() {
        //Initialize Managers
        PLUGIN_MANAGER = new PluginManager(this);
        SETTINGS_MANAGER = new SettingsManager(this);
        COMMAND_MANAGER = new CommandManager(this);
        SCHEDULE_MANAGER = new ScheduleManager(this);

        // All managers must exist before this call, because its reload step calls init on the
        // settings, command and schedule managers through the static fields above.
        PLUGIN_MANAGER.init();
        logInfo("Version: " + VERSION + " " + DEV_STAGE + " is now Enabled.");
    }
    
    /*
     * ##################
     * Utility Methods
     * ##################
     */
    
    public void logInfo(String message) {
        log.info(Toxicity.PLUGIN_PREFIX + ' ' + message);
    }

    public void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.GOLD + " " + Toxicity.PLUGIN_PREFIX + " " + ChatColor.GRAY + message);
    }

    public void broadcastMessage(String message) {
        getServer().broadcastMessage(ChatColor.GOLD + " " + Toxicity.PLUGIN_PREFIX + " " + ChatColor.GRAY + message);
    }
}
