/*
 * Empty executor: the constructor registers no command and onCommand returns false, so
 * constructing it in Plugin.onEnable has no effect.
 */
package com.lorririx.aiochat.Commands;

import com.lorririx.aiochat.Plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MuteCommand implements CommandExecutor{

	public MuteCommand(Plugin plugin) {
		
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] args) {
		
		return false;
	}

}
