// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	private final Map<?, ?> root;

	public FileConfiguration(Map<?, ?> root) {
		this.root = root;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public String getString(String path) {
		return (String) get(path);
	}

	/**
	 * A missing path makes getInt and getBoolean throw here, where Bukkit returns 0 and false.
	 */
	public int getInt(String path) {
		return (Integer) get(path);
	}

	public boolean getBoolean(String path) {
		return (Boolean) get(path);
	}
}
