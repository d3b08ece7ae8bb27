// Stand-in for Bukkit's Player: prints what it is sent, opens and where it goes.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements CommandSender {
	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private Inventory openInventory;
	private Location location;
	private boolean op;

	public Player(String name, Location location) { this.name = name; this.location = location; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	/** An op has every permission, and no one else has any. */
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location; }
	public Inventory getInventory() { return inventory; }
	/**
	 * Null until openInventory, where Bukkit returns the player's own inventory view.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	/**
	 * Always slot 0, where Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return inventory.getItem(0) == null ? new ItemStack(Material.AIR) : inventory.getItem(0); }

	public void openInventory(Inventory inv) {
		openInventory = inv;
		sendMessage("opens " + inv.getName());
		for (int slot = 0; slot < inv.getSize(); slot++) {
			ItemStack i = inv.getItem(slot);
			if (i != null) sendMessage("slot " + slot + ": " + i.getTypeId() + ":" + i.getDurability() + " " + i.getItemMeta().getDisplayName());
		}
	}

	public boolean teleport(Location to) {
		location = to;
		sendMessage("is at " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " " + to.getYaw() + " " + to.getPitch());
		return true;
	}
}
