// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class, hosted by the stand-in Server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {}

	public Server getServer() { return Bukkit.getServer(); }

	public File getDataFolder() { return getServer().getDataFolder(); }

	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

	// Copies the jar's config.yml into the data folder unless one is there
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
