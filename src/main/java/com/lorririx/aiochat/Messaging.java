/*
 * Tracks reply targets for private messages in one map from a player to the player they would
 * answer. start overwrites any existing entry, getTo reads it and returns null when there is none,
 * and end removes it.
 */
package com.lorririx.aiochat;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Messaging {
	
	private HashMap<Player, Player> convos = new HashMap<Player, Player>();

	public HashMap<Player, Player> getConversations()
	{
		return convos;
	}
	
	/**
	 * 
	 * @param x from
	 * @return to
	 */
	
	public Player getTo(Player x)
	{
		Player to = convos.get(x);
		if(to == null)
		{
			return null;
		}
		return to;
	}
	
	public void start(Player x, Player y)
	{
		if(convos.containsKey(x))
		{
			convos.remove(x);
		}
		convos.put(x, y);
	}
	
	public void end(Player x)
	{
		convos.remove(x);
	}		 
}
