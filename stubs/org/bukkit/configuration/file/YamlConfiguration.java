// Stand-in for Bukkit's YamlConfiguration: the YAML FileConfiguration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
