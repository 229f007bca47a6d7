/*
 * Shared base for subcommands: each subclass sets its name, minimum argument count and usage text
 * in its constructor, and the command manager calls onCommandProcess, which checks the sender and
 * arguments before handing off to run.
 */
package com.elrolia.commands;

import com.elrolia.Toxicity;
import com.elrolia.managers.permissions.Permission;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Base command class
 */
public abstract class BaseCommand {

    public String commandName;
    public Toxicity plugin;
    public CommandSender sender;
    public String[] args;

    public boolean playerOnly = false;

    public String extraArg;
    /**
     * Minimum length of the full argument array, which includes the subcommand word itself at
     * index 0, so 1 means no extra arguments are needed.
     */
    public int argLength;
    public String usage;

    //Proccess the command and check if all conditions are met
    public boolean onCommandProcess(Toxicity pl, CommandSender sender, String[] args) {
        this.plugin = pl;
        this.sender = sender;
        this.args = args;

        // Checks run in order and only the first failure is reported; the permission test accepts
        // either toxicity.commands.<name> or toxicity.admin.
        if (playerOnly && !(sender instanceof Player))
            plugin.sendMessage(sender, "This command can only be used by a Player!");
        else if (!this.sender.hasPermission(Permission.COMMAND.permission + "." + commandName.toLowerCase()) && !this.sender.hasPermission(Permission.ADMIN.permission))
            plugin.sendMessage(sender, ChatColor.RED + "You do not have permission to use this! Fuck off, srsly...");
        else if (this.argLength > args.length) plugin.sendMessage(sender, ChatColor.RED + "Wrong usage: " + getArgs());
        else return this.run();
        return true;
    }

    //Execute the command
    public abstract boolean run();

    public String getHelp() {
        return ChatColor.DARK_GRAY + "/toxicity " + commandName + " - " + usage;
    }

    public String getArgs() {
        return ChatColor.DARK_GRAY + "/toxicity " + commandName + " " + extraArg;
    }

}
