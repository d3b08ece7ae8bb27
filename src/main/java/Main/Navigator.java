/*
 * Plugin entry point: on enable it loads and saves the config, then sets CommandHandler as the
 * /nav executor and registers the three listeners. Its public static fields hold settings shared
 * by the listeners and the command handler. These include the message prefix and the item and menu
 * names with "&" turned into "§". They are read from Config.cfg when the class is initialised.
 */
package Main;

import Configs.Config;

import Listeners.InventoryClickListener;
import Listeners.PlayerInteractListener;
import Listeners.PlayerJoinListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Navigator extends JavaPlugin{

	public static String version = "1.1";
	public static String prefix = "§cNavigator §7┃ §r";
	/**
	 * PlayerInteractListener compares this, ignoring case, to the held compass's display name, and
	 * PlayerJoinListener uses it to name the given compass.
	 */
	public static String Itemname = Config.cfg.getString("Navigator.Settings.Item.Name").replace('&','§');
	public static String Guiname = Config.cfg.getString("Navigator.Settings.Gui.Name").replace('&','§');
	public static Integer Guisize = Config.cfg.getInt("Navigator.Settings.Gui.Size");
	public static Boolean GiveItem = Config.cfg.getBoolean("Player.Settings.Join.GiveItem");

	public void onEnable() {
		Config.loadConfig();
		// Saving straight after loading writes the loaded settings back to the config file.
		Config.save();
		getCommand("nav").setExecutor(new CommandHandler());
		getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		getServer().getPluginManager().registerEvents(new InventoryClickListener(), this);
	}
}
