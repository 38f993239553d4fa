// Stand-in for Bukkit's static entry point: it hands plug-ins the server that loaded them.
package org.bukkit;

public final class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}
}
