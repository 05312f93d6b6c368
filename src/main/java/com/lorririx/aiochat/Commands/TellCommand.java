/*
 * Implements private messages: /tell sends to a named online player and /reply answers whoever
 * last told you. Both record the pair in the shared Messaging map, with the recipient as key and
 * the sender as value, so a later /reply from the recipient resolves back to the sender. Each side
 * gets its own line: the sender's uses the Messages.SendTell template with the recipient's
 * details, and the recipient's uses Messages.ReceiveTell with the sender's.
 */
package com.lorririx.aiochat.Commands;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Messaging;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TellCommand implements CommandExecutor {

	public TellCommand(Plugin plugin) {
		if((Boolean)Config.get("Commands.Tell") == true)
		{
			plugin.getCommand("tell").setExecutor(this);
			plugin.getCommand("reply").setExecutor(this);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		
		// The console is rejected up front because both branches cast the sender to Player.
		if(!(sender instanceof Player))
		{
			sender.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " Only players can do that.");
			return true;
		}
		
		if(command.equalsIgnoreCase("tell") && Util.Permission(null, sender, "aiochat.tell", 0))
		{
			Util.Debug("tell command has been called.");
			// Needs a target and at least one word; for example, "/tell Alex hi there" gives args
			// [Alex, hi, there] and the message "hi there".
			if(args.length > 1)
			{
				Messaging m = Plugin.getMessaging();
				String message = args[1];
				for(int i = 2; i < args.length; i++)
				{
					message = message + " " + args[i];
				}
				Player s = (Player)sender;
				Player r = Bukkit.getPlayer(args[0]);
				
				// Makes this sender the recipient's reply target, so the recipient's next /reply
				// comes back here.
				m.end(r);
				m.start(r, s);

				// Self-messages are rejected along with unknown or offline names.
				if(r != null && r.isOnline() && r != s) {
					String send = Util.Format(r, message, "Messages.SendTell");
					String receive = Util.Format(s, message, "Messages.ReceiveTell");
					
					s.sendMessage(send);
					r.sendMessage(receive);
				} else {
					sender.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " The player you've entered isn't vaild or is offline.");
				}
			} else {
				sender.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " The correct syntax is /tell <player> <message>");
			}
		}
		
		if(command.equalsIgnoreCase("reply") && Util.Permission(null, sender, "aiochat.tell", 0))
		{
			Util.Debug("reply command has been called.");
			if(args.length > 0)
			{
				Messaging m = Plugin.getMessaging();
				Player s = (Player)sender;
				// start stores recipient to sender, so this gives the last player who told this
				// sender.
				Player r = m.getTo(s);
				if(r == null)
				{
					s.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " No one has messaged you.");
				} else {
					if(r.isOnline() == true)
					{
						// Lets the original teller /reply to this player in turn, so two players
						// can keep answering each other.
						m.start(r, s);
						String message = args[0];
						for(int i = 1; i < args.length; i++)
						{
							message = message + " " + args[i];
						}
						String send = Util.Format(r, message, "Messages.SendTell");
						String receive = Util.Format(s, message, "Messages.ReceiveTell");
						
						s.sendMessage(send);
						r.sendMessage(receive);
						
						return true;
					} else {
						s.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " " + r.getName() + " is offline");
					}
				} 
			} else {
				sender.sendMessage(Util.Colors((String)Config.get("Messages.Server"), 2) + " The correct syntax is /reply <message>");
			}
		}
		// Always true, so Bukkit never prints the usage text.
		return true;
	}
}
