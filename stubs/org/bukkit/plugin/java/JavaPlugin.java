// Stand-in for Bukkit's JavaPlugin: plugin.yml, and config.yml from plugins/<name>/ or else the jar.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public record Description(String getVersion) {}

	final Map<?, ?> yml = resource("plugin.yml");
	final Path file = Path.of("plugins", (String) yml.get("name"), "config.yml");
	FileConfiguration config;

	static <T> T resource(String name) {
		return new Yaml().load(JavaPlugin.class.getResourceAsStream("/" + name));
	}

	public Description getDescription() {
		return new Description((String) yml.get("version"));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try {
			// Bukkit loads the saved file with the jar's config.yml as defaults behind it and logs
			// load errors; this uses the jar copy only when no file exists, and throws on a failed
			// read.
			config = new FileConfiguration(Files.exists(file) ? new Yaml().load(Files.readString(file)) : resource("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		write(getConfig().map);
	}

	public void saveDefaultConfig() {
		if (!Files.exists(file)) {
			write(resource("config.yml"));
		}
	}

	void write(Object yaml) {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(yaml));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
