/*
 * Checks each chat message at highest priority. It cancels the message for muted players or when
 * the advert check flags it, and otherwise rewrites the chat format from the Messages.Chat
 * template with the message built in.
 */
package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatEvent implements Listener {

    public PlayerChatEvent(Plugin plugin) {
        if((boolean) Config.get("Events.PlayerChat")) {
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
            Util.Debug("Using AsyncPlayerChatEvent.");
        }
    }

    @EventHandler(priority= EventPriority.HIGHEST)
    public void PlayerChat(AsyncPlayerChatEvent event) {
        // Messages already cancelled by earlier listeners are left untouched.
        if(!event.isCancelled()) {
            Util.Debug("PlayerChat called.");
            // All three conditions must hold, so if Messages.MuteDeny is not set a muted player's
            // chat is not blocked here. Otherwise the advert check runs on the message with all
            // whitespace removed, and a true result cancels it.
            if (Plugin.mute && !event.getPlayer().hasPermission("aiochat.speak") && Config.configFile.isSet("Messages.MuteDeny")) {
                event.setCancelled(true);
                event.getPlayer().sendRawMessage(Util.Format(event.getPlayer(), "", "Messages.MuteDeny"));
            } else if(!Util.AdvertCheck(event.getMessage().replaceAll("\\s", ""), event.getPlayer())) {
                // The message becomes part of the format string, so its % signs are escaped
                event.setFormat(Util.Format(event.getPlayer(), event.getMessage().replace("%", "%%"), "Messages.Chat"));
            } else{ event.setCancelled(true);}
        }
    }


}
