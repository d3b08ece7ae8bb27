// Stand-in for Bukkit's Material: the types the plugin names.
package org.bukkit;

public enum Material {
	AIR(0), COMPASS(345);

	private final int id;

	Material(int id) { this.id = id; }
	public int getId() { return id; }
}
