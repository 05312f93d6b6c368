/*
 * Replaces the join message with a configured one, picking a first-join or a regular message. Two
 * config flags are read once in the constructor into static fields, and the listener is registered
 * only if either flag is on.
 */
package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
    public static boolean Playerjoin = false;
    public static boolean Newplayer = false;
    public JoinEvent(Plugin plugin) {
        Playerjoin = (Boolean) Config.get("Events.PlayerJoin");
        Newplayer = (Boolean) Config.get("Events.NewPlayer");
        if(Newplayer || Playerjoin) plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void Join_Event(PlayerJoinEvent event) {
        Util.Debug("PlayerJoin called.");
        // The first-join check comes first, so with both flags on a new player gets only the
        // new-player message. With only that flag on, returning players keep the default message.
        if (Newplayer && !event.getPlayer().hasPlayedBefore())
            event.setJoinMessage(Util.Format(event.getPlayer(), "", "Messages.NewPlayer"));
        else if (Playerjoin)
            event.setJoinMessage(Util.Format(event.getPlayer(), "", "Messages.Join"));
    }

}
