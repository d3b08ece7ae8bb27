/*
 * Opens the navigator menu when a player right-clicks, on a block or in the air, while holding a
 * compass named Navigator.Itemname. The menu gets Navigator.Guisize slots and the
 * Navigator.Guiname title. It is filled with one item per key under the "Teleport" config section,
 * each named with its colour code plus the key. InventoryClickListener later uses that key to look
 * up the destination.
 */
package Listeners;

import Configs.Config;

import Main.Navigator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractListener implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
	Player p = e.getPlayer();
	if((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) {
			if(p.getItemInHand().getType().equals(Material.COMPASS)) {
				// Name match ignores case, so a compass whose display name differs only in case
				// still opens the menu.
				if(Navigator.Itemname.equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {
					Inventory inv = Bukkit.createInventory(null, Navigator.Guisize, Navigator.Guiname);
					for (String name : Config.cfg.getConfigurationSection("Teleport").getKeys(false)) {
						String colorCode = (String) Config.cfg.get("Teleport." + name + ".Color");
						// A stored "&a" becomes "§a", the section-sign form Minecraft reads as a
						// colour.
						String translatedColor = colorCode.replace('&', '§');
					// Built from the numeric item ID, with ItemSubID as the damage value.
					ItemStack item = new ItemStack(Config.cfg.getInt("Teleport." + name + ".ItemID"), 1, (short) Config.cfg.getInt("Teleport." + name + ".ItemSubID"));
						ItemMeta itemm = item.getItemMeta();
						// The key follows the colour with nothing between, so stripping colour
						// later gives back the key exactly.
						itemm.setDisplayName(translatedColor + name);
						item.setItemMeta(itemm);
						// Slots in the config are 1-based
						int slot = Config.cfg.getInt("Teleport." + name + ".Slot")-1;
						// For example, Slot 0 gives -1 and Slot 10 in a 9-slot menu gives 9, so
						// both entries are left out.
						if (slot >= 0 && slot < inv.getSize()) {
							inv.setItem(slot, item);
						}
				}
					p.openInventory(inv);
			}
		}
	}
	}
}
