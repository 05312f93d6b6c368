/*
 * Holds the plugin's two YAML files in static fields. The constructor resolves config.yml and
 * playerData.yml in the data folder, writes the bundled default config if needed, makes sure the
 * player data file exists, and loads both. The static get, Load and Save methods then work on the
 * shared configFile, so the constructor must run first, as Plugin.onEnable ensures.
 */
package com.lorririx.aiochat;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	public static File PluginFolder;
	public static File config;
	public static File playerData;
	
	public static FileConfiguration configFile;
	public static FileConfiguration PlayerData;
	public static org.bukkit.plugin.Plugin plugin;
	
	public Config(org.bukkit.plugin.Plugin plugin)
	{
		PluginFolder = plugin.getDataFolder();
		config = new File(PluginFolder, "config.yml");
		playerData = new File(PluginFolder, "playerData.yml");
		
		configFile = new YamlConfiguration();
		PlayerData = new YamlConfiguration();
		
		// Copies the bundled config.yml only when the file does not exist yet, so edits survive
		// restarts.
		plugin.saveDefaultConfig();
		
		try {
			// createNewFile leaves an existing file untouched, so stored player data is kept.
			playerData.createNewFile();
		} catch (IOException e1) {}
		
		try {
			configFile.load(config);
			PlayerData.load(playerData);
			
			Util.Log("Files Loaded.");
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	public static void Load(File f) {
		try {
			configFile.load(f);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static void Save(File f)
	{
		try {
        	configFile.save(config);
        	Util.Log("Saved config file.");
        } catch(Exception e) {
        	
        }
	}
	
	public static Object get(String key)
	{
		// Missing keys return false rather than null, which lets callers cast feature switches to
		// Boolean; a missing message key also comes back as false.
		if(configFile.get(key) == null) {
			return false;
		}
		return (configFile.get(key));
	}
}
