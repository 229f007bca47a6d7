// Stand-in for the Bukkit server API: a command a plugin declares.
package org.bukkit.command;

public abstract class Command {
}
