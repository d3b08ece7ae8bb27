// Stand-in for Bukkit's Bukkit: static access to the stand-in server.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.world(name); }
	/**
	 * Ignores owner and skips Bukkit's multiple-of-nine size check.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
