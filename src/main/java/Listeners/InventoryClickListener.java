/*
 * Handles clicks inside the navigator menu and teleports the player to the spot stored for the
 * clicked entry. A click counts only when the inventory title equals Navigator.Guiname, ignoring
 * case. The entry's config key is recovered by stripping colour from the item's display name,
 * which PlayerInteractListener built as colour plus key. The world and coordinates are read from
 * the values that /nav setlocation wrote.
 */
package Listeners;

import Configs.Config;

import Main.Navigator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClickListener implements Listener{


	@EventHandler
	    public void onClick(InventoryClickEvent e) {
	        Player p = (Player)e.getWhoClicked();
	        if(e.getInventory().getName().equalsIgnoreCase(Navigator.Guiname)) {
	        	// Cancelled before any item checks, so no click in this menu can move items, even
	        	// on empty slots.
	        	e.setCancelled(true);
	            if (e.getCurrentItem() != null) {
	                // Air has no item meta to read.
	                if (e.getCurrentItem().getType() == Material.AIR) {
	                    return;
	                }
	                String displayName = e.getCurrentItem().getItemMeta().getDisplayName();
	                // For example, "§aSpawn" becomes "Spawn", so the values are read from
	                // "Teleport.Spawn".
	                String plainName = ChatColor.stripColor(displayName);
	                // Only /nav setlocation writes World, so an entry made by /nav create but
	                // never located has none and is skipped.
	                String worldName = Config.cfg.getString("Teleport." + plainName + ".World");
	                // No location is set for this item.
	                if (worldName == null) {
	                    return;
	                }
	                World w = Bukkit.getWorld(worldName);
	                // getDouble gives 0.0 for a missing path, but World exists here, so
	                // setlocation has written all five numbers.
	                double x = Config.cfg.getDouble("Teleport." + plainName + ".X");
	                double y = Config.cfg.getDouble("Teleport." + plainName + ".Y");
	                double z = Config.cfg.getDouble("Teleport." + plainName + ".Z");
	                double yaw = Config.cfg.getDouble("Teleport." + plainName + ".Yaw");
	                double pitch = Config.cfg.getDouble("Teleport." + plainName + ".Pitch");
	                Location loc = new Location(w, x, y, z);
	                // Yaw and pitch are saved as doubles and narrowed back to float for Location.
	                loc.setYaw((float) yaw);
	                loc.setPitch((float) pitch);
	            
	                    p.teleport(loc);
	                }
	            }
    }
}
