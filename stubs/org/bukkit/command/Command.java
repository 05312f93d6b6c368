// Stand-in for Bukkit's Command: a command that the server runs.
package org.bukkit.command;

/**
 * Empty here; Bukkit's Command carries name, usage and permission.
 */
public abstract class Command {
}
