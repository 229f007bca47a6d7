/*
 * Executor for /toxicity: it keeps a static map from subcommand word to command object and routes
 * each call either to that command or to a help listing. Because the map is static, the instance
 * registered as executor sees the commands added by the instance stored in
 * Toxicity.COMMAND_MANAGER.
 */
package com.elrolia.managers.commands;

import com.elrolia.Toxicity;
import com.elrolia.commands.BaseCommand;
import com.elrolia.commands.DamageToggle;
import com.elrolia.commands.Info;
import com.elrolia.commands.Reload;
import com.elrolia.managers.Manager;
import com.elrolia.managers.permissions.Permission;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Manages all commands.
 */
public class CommandManager extends Manager implements CommandExecutor {

    private static final String HELP_TITLE = ChatColor.GOLD + "========| Toxicity Commands |========";
    private static final String END_TEXT = ChatColor.GOLD + "==================================";

    public static final String PERMISSION = "toxicity";

    /**
     * Keyed by the exact first argument, so lookup is case-sensitive; init putting the same keys
     * again on reload replaces the old objects rather than adding duplicates.
     */
    public static HashMap<String, BaseCommand> commands = new HashMap<String, BaseCommand>();

    public CommandManager(Toxicity pl) {
        super(pl);
    }

    @Override
    public void init() {
        commands.put("reload", new Reload());
        commands.put("tdmg", new DamageToggle());
        commands.put("info", new Info());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Example: /toxicity with no arguments, or /toxicity foo, prints the help list; /toxicity
        // info passes the full array, which still starts with info.
        if (args.length == 0 || !commands.containsKey(args[0])) {
            sender.sendMessage(HELP_TITLE);
            for (BaseCommand c : commands.values()) {
                // Listed only if the sender holds "toxicity.commands.<name>" or "toxicity.admin",
                // the same permissions that running the command checks.
                if (sender.hasPermission(Permission.COMMAND.permission + "." + c.commandName.toLowerCase()) || sender.hasPermission(Permission.ADMIN.permission))
                    sender.sendMessage(ChatColor.GRAY + c.getHelp());
            }
            sender.sendMessage(END_TEXT);
        } else {
           commands.get(args[0]).onCommandProcess(pl, sender, args);
        }
        return true;
    }

}
