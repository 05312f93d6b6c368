// Stand-in for Bukkit's PluginManager: calls the registered listeners' handlers of an event in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;

/**
 * A handler that throws ends the event, and its exception reaches the caller; Bukkit logs it and
 * goes on.
 */
public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public void callEvent(PlayerEvent event) {
		for (EventPriority priority : EventPriority.values()) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler == null || handler.priority() != priority || !method.getParameterTypes()[0].isInstance(event)) continue;
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}
}
