/*
 * Replaces the quit message with the configured leave text and ends the leaving player's
 * conversations through the shared Messaging instance.
 */
package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Messaging;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {
    public LeaveEvent(Plugin plugin) {
        if((boolean) Config.get("Events.PlayerLeave")) {
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
        }
    }
    @EventHandler
    public void Event(PlayerQuitEvent event) {
        Util.Debug("PlayerLeave called.");
        String msg = Util.Format(event.getPlayer(), "", "Messages.Leave");
        event.setQuitMessage(msg);

        // Registration depends only on Events.PlayerLeave, so when that flag is off this end call
        // never happens for quitting players.
        Messaging m = Plugin.getMessaging();
        m.end(event.getPlayer());
    }
}
