// Stand-in for Bukkit's CommandSender: prints what it is sent; ops hold every permission.
package org.bukkit.command;

public class CommandSender {
	final String name;
	final boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Ignores the name, unlike Bukkit.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
