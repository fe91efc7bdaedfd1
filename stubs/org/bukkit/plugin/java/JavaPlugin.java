// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File config;
	private Map<String, Command> commands;

	public void init(Server server, File dataFolder, Map<String, Command> commands) {
		this.server = server;
		this.config = new File(dataFolder, "config.yml");
		this.commands = commands;
	}

	public abstract void onEnable();

	public void saveDefaultConfig() {
		config.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!config.exists()) Files.copy(in, config.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		// Bukkit caches the config and adds defaults from the jar's config.yml; this stub rereads
		// the file on each call, with no defaults, and throws if it is missing.
		try (InputStream in = new FileInputStream(config)) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return server;
	}
}
