/*
 * Dispatches the /aiochat subcommands and is also registered for /say. With no arguments it prints
 * a placeholder help line; otherwise args[0] selects reload, spy or mute, each checked
 * independently. Spy toggles the sender's name in the shared Plugin.SpyList and mute flips the
 * global Plugin.mute flag, state that other classes read. Config.get returns false for missing
 * keys, so an absent Commands.Spy or Commands.Mute switch disables that subcommand.
 */
package com.lorririx.aiochat.Commands;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AIOChatCommand implements CommandExecutor {

	public AIOChatCommand(Plugin plugin) {
		plugin.getCommand("aiochat").setExecutor(this);
		plugin.getCommand("say").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		
		// command is the alias that was typed, so a bare /say with no arguments falls through here
		// and does nothing.
		if(command.equalsIgnoreCase("aiochat") && args.length == 0) {
			//TODO: Add help
			sender.sendMessage("Please check our page for command, help command coming soon.");
		} else {
			if(args.length >= 1) {
				
				if(args[0].equalsIgnoreCase("reload")) {
					if(Util.Permission(null, sender, "aiochat.reload", 0))
					{
						// Re-reads config.yml into the shared configFile, using the path set by
						// Config's constructor; console senders get no confirmation.
						Config.Load(Config.config);
						
						if(sender instanceof Player) {
							sender.sendMessage(Util.Colors(Plugin.CName, 2) + "Config file has been reloaded");
						}
					}
				}
				
				if(args[0].equalsIgnoreCase("spy"))
				{
					// The Boolean cast works for missing keys because Config.get returns false for
					// them; a non-boolean value at this key would throw ClassCastException.
					if((Boolean)Config.get("Commands.Spy") == true)
					{
						// Only players can spy, since the list stores sender names.
						if(sender instanceof Player)
						{
							if(Util.Permission(null, sender, "aiochat.spy", 0))
							{
								Util.Debug("Spy command called.");
								
								if(Plugin.SpyList.contains(sender.getName()) == true) {
									Plugin.SpyList.remove(sender.getName());
									sender.sendMessage(Util.Colors(Plugin.Spy, 2) + "You are no longer spying on commands.");
								} else {
									Plugin.SpyList.add(sender.getName());
									sender.sendMessage(Util.Colors(Plugin.Spy, 2) + "You are now spying on all commands.");
								}
							}
						}
					}
				}
				
				if(args[0].equalsIgnoreCase("mute"))
				{
					if((Boolean)Config.get("Commands.Mute") == true)
					{
						if(Util.Permission(null, sender, "aiochat.mute", 0))
						{
							Util.Debug("aiochat mute has been called.");
							// Each branch flips Plugin.mute to the opposite state and then
							// broadcasts the matching announcement if it is enabled.
							if (Plugin.mute == true)
							{
								if(Plugin.mute == true)
								{
									Plugin.mute = false;
								}
								
								if(Util.getString("Messages.Unmute") == true)
								{
									// A console sender is passed to Util.Format as null.
									Bukkit.broadcastMessage(Util.Format(sender instanceof Player ? (Player)sender : null, "", "Messages.Unmute"));
								}
							}
							else
							{
								if(Plugin.mute == false)
								{
									Plugin.mute = true;
								}
								
								if(Util.getString("Messages.Mute") == true)
								{
									Bukkit.broadcastMessage(Util.Format(sender instanceof Player ? (Player)sender : null, "", "Messages.Mute"));
								}
							}
						}
					}
				}
			}
		}
		
		return false;
	}

}
