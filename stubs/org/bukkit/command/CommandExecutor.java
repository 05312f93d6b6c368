// Stand-in for Bukkit's CommandExecutor: runs a command with the label it was typed under.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
