package com.lorririx.aiochat;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Util {

	public static void Log(String text)
	{
		Bukkit.getConsoleSender().sendMessage(Colors(Plugin.CName, 2) + text);
	}

	public static void Debug(String text)
	{
		// Debug must hold a boolean; a missing key makes the unboxing cast throw.
		if((boolean) Config.get("Debug"))
		{
			Bukkit.getConsoleSender().sendMessage(Colors(Plugin.Debug, 2) + text);
		}
	}

	/**
	 * Turns & codes into the § codes Minecraft shows.
	 */
	public static String Colors(String text, int mode)
	{
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * 
	 * @param player null when the console acts
	 * @return the config.yml text at key, its colours turned, with {Player}, {Prefix}, {Suffix} and {Message} filled in
	 */
	
	public static String Format(Player player, String message, String key)
	{
		String text = (String) Config.get(key);
		if(player != null)
		{
			text = text.replace("{Player}", player.getName());
			text = text.replace("{Prefix}", Plugin.chat == null ? "" : Plugin.chat.getPlayerPrefix(player));
			text = text.replace("{Suffix}", Plugin.chat == null ? "" : Plugin.chat.getPlayerSuffix(player));
		}
		// {Message} goes in after colours turn, so & codes a player types stay plain.
		return Colors(text, 2).replace("{Message}", message);
	}

	public static boolean Permission(Player player, CommandSender sender, String permission, int type)
	{
		if(sender.hasPermission(permission))
		{
			return true;
		}
		sender.sendMessage(Colors((String) Config.get("Messages.Server"), 2) + " You don't have permission to do that.");
		return false;
	}

	/**
	 * True only when key holds a non-empty string.
	 */
	public static boolean getString(String key)
	{
		Object text = Config.get(key);
		return text instanceof String && !((String) text).isEmpty();
	}

	// The message comes without its spaces: an IP address, www. or http, or a host name before a top-level domain
	public static boolean AdvertCheck(String message, Player player)
	{
		if(!Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}|(?i:www\\.|https?:)|[A-Za-z0-9-]\\.(com|net|org|info|io|gg|co|uk|de)").matcher(message).find())
		{
			return false;
		}
		player.sendMessage(Colors((String) Config.get("Messages.Server"), 2) + " Advertising isn't allowed here.");
		return true;
	}
}
