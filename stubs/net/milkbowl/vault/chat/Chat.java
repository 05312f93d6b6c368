// Replacement for Vault's Chat service, not Vault's code: each player's chat prefix and suffix, kept by name.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * In-memory here; Vault's Chat class is abstract.
 */
public class Chat {
	private final Map<String, String> prefixes = new HashMap<>();
	private final Map<String, String> suffixes = new HashMap<>();

	public String getPlayerPrefix(Player player) { return prefixes.getOrDefault(player.getName(), ""); }

	public void setPlayerPrefix(Player player, String prefix) { prefixes.put(player.getName(), prefix); }

	public String getPlayerSuffix(Player player) { return suffixes.getOrDefault(player.getName(), ""); }

	public void setPlayerSuffix(Player player, String suffix) { suffixes.put(player.getName(), suffix); }
}
