/*
 * Relays each player command to online spies, then blocks commands from muted players, or answers
 * configured custom commands with their message and cancels them. Registration depends on the
 * Custom or Spy command flags, but once registered the handler runs every step.
 */
package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerPreCommandEvent implements Listener {


    public PlayerPreCommandEvent(Plugin plugin) {
        if((boolean) Config.get("Commands.Custom") || (boolean) Config.get("Commands.Spy")) {
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
            Util.Debug("Using PlayerCommandPreprocessEvent.");
        }
    }

    @EventHandler
    public void Command_Event(PlayerCommandPreprocessEvent event) {
        for(Player p : Bukkit.getOnlinePlayers()) {
            // Spies are matched by name, and the sender is skipped so a spy never sees their own
            // commands. This relay runs before the mute check, so blocked commands are still
            // shown.
            if(Plugin.SpyList.contains(p.getName()) && p != event.getPlayer())
                p.sendMessage(Util.Colors(Plugin.Spy, 2) + event.getPlayer().getName() + ": " + event.getMessage());
        }
        // A muted player without aiochat.speak has every command cancelled, not only chat-like
        // ones.
        if(Plugin.mute && !event.getPlayer().hasPermission("aiochat.speak")) {
            event.getPlayer().sendMessage(Util.Format(event.getPlayer(), "", "Messages.MuteDeny"));
            event.setCancelled(true);
        } else if((boolean) Config.get("Commands.Custom") && (boolean) Config.get("Custom." + event.getMessage().replace("/", "").toLowerCase() + ".Enabled")) {
            // The key is the whole message with every slash removed and lowercased, so "/Rules"
            // looks up Custom.rules.Message and "/rules 2" looks up Custom.rules 2.Message.
            event.getPlayer().sendMessage(Util.Format(event.getPlayer(), "","Custom." + event.getMessage().replace("/", "").toLowerCase() + ".Message"));
            event.setCancelled(true);
        }
    }
}
