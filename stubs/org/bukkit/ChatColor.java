// Stand-in for Bukkit's ChatColor: turns a code character such as & before a colour or style code into Minecraft's §.
package org.bukkit;

public final class ChatColor {
	public static String translateAlternateColorCodes(char code, String text) {
		// Unlike Bukkit, leaves the code letter's case unchanged.
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(code)) + "(?=[0-9A-FK-ORa-fk-or])", "\u00a7");
	}
}
