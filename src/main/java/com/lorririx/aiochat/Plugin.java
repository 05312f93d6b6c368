/*
 * Entry point that wires the chat plugin together on enable. It exposes shared static state for
 * the other classes: the global mute flag, the spy name list, the optional Vault chat service, the
 * message prefixes and the Messaging instance. onEnable builds Config first because the command
 * constructors read it, then registers the listeners and command executors.
 */
package com.lorririx.aiochat;

import com.lorririx.aiochat.Commands.AIOChatCommand;
import com.lorririx.aiochat.Commands.ClearCommand;
import com.lorririx.aiochat.Commands.MuteCommand;
import com.lorririx.aiochat.Commands.SayCommand;
import com.lorririx.aiochat.Commands.TellCommand;
import com.lorririx.aiochat.Events.JoinEvent;
import com.lorririx.aiochat.Events.KickedEvent;
import com.lorririx.aiochat.Events.LeaveEvent;
import com.lorririx.aiochat.Events.PlayerChatEvent;
import com.lorririx.aiochat.Events.PlayerPreCommandEvent;

import java.util.ArrayList;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
	
	public static boolean mute;
	public static Chat chat = null;
	
	public static String Debug = "[&3&oAIOChat Debug&r] ";
	public static String CName = "[&3&oAIOChat&r] ";
	public static String Spy = "[&3&oAIOChat Spy&r] ";
	
	public static final ArrayList<String> SpyList = new ArrayList<String>();
	
	public static Messaging messaging;
	
	public void onEnable()
	{
		new Config(this);

		new PlayerChatEvent(this);
		new KickedEvent(this);
		new LeaveEvent(this);
		new JoinEvent(this);
		new PlayerPreCommandEvent(this);
		
		new AIOChatCommand(this);
		new SayCommand(this);
		new TellCommand(this);
		new ClearCommand(this);
		new MuteCommand(this);
		// setupChat looks up Vault's Chat service; when no provider is registered, chat stays null
		// and the plugin runs without it.
		if(setupChat())
		{
			Util.Log("Hooked into Vault.");
		} else {
			Util.Log("Not using Vault.");
		}
		// Created last; TellCommand reads it only inside onCommand, not in its constructor.
		messaging = new Messaging();
	}
	
	public void onDisable()
	{
		
	}
	
	private boolean setupChat() {
        RegisteredServiceProvider<Chat> chatProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);
        if (chatProvider != null) chat = chatProvider.getProvider();
        return (chat != null);
    }
	
	public static Messaging getMessaging()
	{
		return messaging;
	}
}
