/*
 * Clears every online player's chat window for /clearchat by sending each of them 120 whitespace
 * lines, then a closing notice that depends on whether a player or the console issued it.
 */
package com.lorririx.aiochat.Commands;

import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor{

	public ClearCommand(Plugin plugin) {
		plugin.getCommand("clearchat").setExecutor(this);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		if (command.equalsIgnoreCase("clearchat"))
		{
			if (sender.hasPermission("aiochat.clear"))
			{
				Util.Debug("aiochat clear command has been called.");
				
				// str is shared across all players and keeps growing: the first player gets lines
				// of 2 to 121 spaces, the second 122 to 241, and so on.
				String str = " ";
				for(Player p : Bukkit.getOnlinePlayers()) {
					for(int x = 0; x < 120; x++) {
						str += " ";
						p.sendMessage(str);
						
						// On the last pass the notice follows; when the matching message is
						// disabled, one more blank line is sent instead.
						if(x == 119) {
							if((sender instanceof Player) && Util.getString("Messages.Clear") == true) {
								p.sendMessage(Util.Format((Player)sender, "", "Messages.Clear"));
							} else if(!(sender instanceof Player) && Util.getString("Messages.ConsoleClear") == true) {
								p.sendMessage(Util.Format(null, "", "Messages.ConsoleClear"));
							} else {
								p.sendMessage(str);
							}
						}
					}
				}
				
				return false;
			}
		}
		return false;
	}
	
	public static void Command()
	{
		
	}
}
