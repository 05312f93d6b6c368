// Stand-in for Bukkit's Player: prints each message it gets as [NAME] text.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/**
 * An op passes every permission here, even one that plugin.yml defaults to false, which Bukkit
 * denies an op.
 */
public class Player implements CommandSender {
	private final String name;
	private final boolean playedBefore;
	private final PrintStream out;
	private final Set<String> everyone;
	private boolean op;

	// everyone: the permissions that plugin.yml gives every player
	public Player(String name, boolean playedBefore, PrintStream out, Set<String> everyone) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.out = out;
		this.everyone = everyone;
	}

	public String getName() { return name; }

	public void sendMessage(String text) { out.println("[" + name + "] " + text); }

	public void sendRawMessage(String text) { sendMessage(text); }

	public boolean hasPermission(String permission) { return op || everyone.contains(permission); }

	public boolean hasPlayedBefore() { return playedBefore; }

	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }

	public void setOp(boolean op) { this.op = op; }
}
