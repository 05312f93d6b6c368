// Stand-in for Bukkit's PlayerEvent: an event about one player, which a handler may cancel.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;
	/**
	 * Bukkit: only Cancellable events cancel.
	 */
	private boolean cancelled;

	protected PlayerEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }

	public boolean isCancelled() { return cancelled; }

	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
