/*
 * Broadcasts /say text to the whole server, prefixed by the configured Messages.Server tag, when
 * Commands.Say is enabled.
 */
package com.lorririx.aiochat.Commands;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SayCommand implements CommandExecutor {

	public SayCommand(Plugin plugin) {
		// Plugin.onEnable builds this after AIOChatCommand, so this replaces that class as the
		// /say executor only when the switch is true.
		if((Boolean)Config.get("Commands.Say") == true)
		{
			plugin.getCommand("say").setExecutor(this);
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		
		if(command.equalsIgnoreCase("say")) {
			if(sender.hasPermission("aiochat.say")) {
				Util.Debug("say command called.");
				String str = "";
				for(int i = 0; i < args.length; i++)
				{
					// Each argument gets a trailing space, so "/say hi all" produces "hi all ".
					str += args[i] + " ";
				}
				Bukkit.broadcastMessage(Util.Colors(Config.get("Messages.Server") + " " + str, 2));
				return true;
			}
		}
		// Reached for a missing permission and for any other alias; returning true stops Bukkit
		// from printing the usage text.
		sender.sendMessage("No Permission.");
		return true;
	}
}
