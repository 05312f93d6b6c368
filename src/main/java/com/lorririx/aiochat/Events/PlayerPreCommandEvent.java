package com.lorririx.aiochat.Events;

import com.lorririx.aiochat.Config;
import com.lorririx.aiochat.Plugin;
import com.lorririx.aiochat.Util;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerPreCommandEvent implements Listener {


    public PlayerPreCommandEvent(Plugin plugin) {
        if((boolean) Config.get("Commands.Custom")) {
            plugin.getServer().getPluginManager().registerEvents(this, plugin);
            Util.Debug("Using PlayerCommandPreprocessEvent.");
        }
    }

    @EventHandler
    public void Command_Event(PlayerCommandPreprocessEvent event) {
        if(Plugin.mute && !event.getPlayer().hasPermission("aiochat.speak")) {
            event.getPlayer().sendMessage(Util.Format(event.getPlayer(), "", "Messages.mutedeny"));
            event.setCancelled(true);
        } else if((boolean) Config.get("Custom." + event.getMessage().replace("/", "").toLowerCase() + ".Enabled")) {
            event.getPlayer().sendMessage(Util.Format(event.getPlayer(), "","Custom." + event.getMessage().replace("/", "").toLowerCase() + ".Message"));
            event.setCancelled(true);
        }
    }
}
