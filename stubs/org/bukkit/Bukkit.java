// Stand-in for the Minecraft server. main runs the plug-in of plugin.yml on a command a line of input;
// a world loads once a line names it:
//   console /<command> [args]
//   <player> <world> <x> <y> <z> <yaw> <pitch> <op|-> /<command> [args]
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static final CommandSender console = new CommandSender("CONSOLE", true);
	static final Map<String, World> worlds = new HashMap<>();

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static World getWorld(String name) {
		return worlds.get(name);
	}

	public static void main(String[] args) throws Exception {
		worlds.clear();
		Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			int c = w[0].equals("console") ? 1 : 8;
			CommandSender sender = c == 1 ? console : new Player(w[0], w[7].equals("op"), new Location(worlds.computeIfAbsent(w[1], World::new),
					Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), Float.parseFloat(w[5]), Float.parseFloat(w[6])));
			String name = w[c].substring(1);
			if (((Map<?, ?>) yml.get("commands")).containsKey(name)) {
				// A false return prints nothing here, whereas Bukkit sends the command's usage.
				plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(w, c + 1, w.length));
			}
		}
		plugin.onDisable();
	}
}
