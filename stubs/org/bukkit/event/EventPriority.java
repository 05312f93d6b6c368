// Stand-in for Bukkit's EventPriority: handlers are called from the first of these to the last.
package org.bukkit.event;

public enum EventPriority {
	/**
	 * Only two of Bukkit's six priorities.
	 */
	NORMAL, HIGHEST
}
