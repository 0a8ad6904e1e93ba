// Stand-in for Bukkit's FileConfiguration: a YAML tree by dotted path.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
	public final Map<String, Object> map;

	public FileConfiguration(Map<String, Object> map) {
		this.map = map;
	}

	Object get(String path) {
		Object v = map;
		for (String key : path.split("\\.")) {
			v = v instanceof Map<?, ?> m ? m.get(key) : null;
		}
		return v;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> m = map;
		for (int i = 0; i < keys.length - 1; i++) {
			m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		// A null value is stored as a null entry here, whereas Bukkit removes the key.
		m.put(keys[keys.length - 1], value);
	}
}
