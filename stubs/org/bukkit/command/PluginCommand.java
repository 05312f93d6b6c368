// Stand-in for Bukkit's PluginCommand: a command of plugin.yml, run by the executor the plug-in sets.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/**
	 * Null until set here; Bukkit falls back to the owning plug-in.
	 */
	public CommandExecutor getExecutor() { return executor; }
}
