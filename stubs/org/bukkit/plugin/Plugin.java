// Stand-in for Bukkit's Plugin: a plug-in with its own data folder.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	void saveDefaultConfig();
}
