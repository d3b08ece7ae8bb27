// Stand-in for Bukkit's Inventory and PlayerInventory.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {
	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) { this.items = new ItemStack[size]; this.name = name; }
	public String getName() { return name; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }

	public boolean contains(ItemStack item) {
		for (ItemStack i : items) {
			if (i != null && i.typeId == item.typeId && i.amount == item.amount && i.durability == item.durability
					&& Objects.equals(i.displayName, item.displayName)) return true;
		}
		return false;
	}

	/**
	 * Uses the first empty slot only, with no stacking, and drops overflow instead of returning it
	 * as Bukkit does.
	 */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) items[slot] = item;
		}
	}
}
