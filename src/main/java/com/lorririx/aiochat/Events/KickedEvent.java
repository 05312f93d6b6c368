/*
 * Sets a kicked player's leave message to a configured text with the kick reason filled in, then
 * ends that player's conversations through the shared Messaging instance.
 */
package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Messaging;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class KickedEvent implements Listener {
    public KickedEvent(Plugin plugin) {
        // Also needed by the tell command, so its conversations are closed on kick
        if((boolean) Config.get("Events.PlayerKicked") || (boolean) Config.get("Commands.Tell")) {
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
            Util.Debug("Using PlayerKickEvent.");
        }
    }
    @EventHandler
    public void Kicked_Event(PlayerKickEvent event){
        Util.Debug("PlayerKicked called.");
        String msg = Util.Format(event.getPlayer(), "", "Messages.Kicked");
        // {Reason} is substituted after Format has run, using the kick reason text.
        msg = msg.replace("{Reason}", event.getReason());
        event.setLeaveMessage(msg);

        // This runs whenever the listener is registered, so with only Commands.Tell enabled the
        // kick message is still replaced too.
        Messaging m = Plugin.getMessaging();
        m.end(event.getPlayer());
    }
}
