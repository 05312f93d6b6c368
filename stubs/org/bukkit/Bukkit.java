// Stand-in for Bukkit's static entry point: hands each call on to the one stand-in Server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	/**
	 * Exact, case-sensitive here; Bukkit matches name prefixes too.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }

	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }

	public static CommandSender getConsoleSender() { return server.console; }

	// Every online player and the console get the message; a join or leave message set to null is not sent
	public static void broadcastMessage(String message) {
		if (message == null) return;
		getOnlinePlayers().forEach(player -> player.sendMessage(message));
		getConsoleSender().sendMessage(message);
	}
}
