// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	final int typeId, amount;
	final short durability;
	String displayName;

	public ItemStack(Material type) { this(type.getId(), 1, (short) 0); }
	public ItemStack(int typeId, int amount, short durability) { this.typeId = typeId; this.amount = amount; this.durability = durability; }
	public int getTypeId() { return typeId; }
	public short getDurability() { return durability; }

	public Material getType() {
		for (Material type : Material.values()) if (type.getId() == typeId) return type;
		return null;
	}

	/**
	 * Never null, even for AIR, where Bukkit gives null.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) { displayName = meta.getDisplayName(); }
}
