// Stand-in for Bukkit's Player: prints a teleport and a title.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	Location loc;

	public Player(String name, boolean op, Location loc) {
		super(name, op);
		this.loc = loc;
	}

	public Location getLocation() {
		return loc;
	}

	/**
	 * This always succeeds; Bukkit's teleport can fail and return false.
	 */
	public boolean teleport(Location to) {
		loc = to;
		sendMessage("teleported to " + to);
		return true;
	}

	public void sendTitle(String title, String subtitle) {
		sendMessage("title: " + title + " / " + subtitle);
	}
}
