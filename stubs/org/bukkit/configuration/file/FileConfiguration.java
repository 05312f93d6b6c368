// Stand-in for Bukkit's FileConfiguration: settings read from a YAML file by dotted paths, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * A path that ends at a section gives SnakeYAML's raw Map here, where Bukkit returns a
 * ConfigurationSection.
 */
public abstract class FileConfiguration {
	private Map<?, ?> root = new LinkedHashMap<>();

	// What was loaded before is replaced
	public void load(File file) throws IOException, InvalidConfigurationException {
		try {
			Object loaded = new Yaml().load(Files.readString(file.toPath()));
			root = loaded == null ? new LinkedHashMap<>() : (Map<?, ?>) loaded;
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public boolean isSet(String path) { return get(path) != null; }
}
