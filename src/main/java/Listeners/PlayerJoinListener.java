/*
 * On join, when Navigator.GiveItem is set, gives the player a compass named Navigator.Itemname,
 * the item that opens the navigator menu.
 */
package Listeners;

import Main.Navigator;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoinListener implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(Navigator.GiveItem){
		ItemStack nav = new ItemStack(Material.COMPASS);
		ItemMeta navm = nav.getItemMeta();
		navm.setDisplayName(Navigator.Itemname);
		nav.setItemMeta(navm);
		// The inventory is checked for a one-compass stack with this exact name, so rejoining does
		// not add a second compass while it is held.
		if (!p.getInventory().contains(nav)) {
			p.getInventory().addItem(nav);
	        }
		}
	}
	
	
}
