/*
 * Keeps the plugin's settings in one static YamlConfiguration that every caller shares. loadConfig
 * replaces it with a fresh read of plugins/Navigator/config.yml, which drops any unsaved changes.
 * save writes it back and prints an IO failure instead of throwing it. Defaults exist only in
 * memory until save runs.
 */
package Configs;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	public static File file = new File("plugins/Navigator", "config.yml");
	// Read on first use, so that Navigator's static fields find the defaults even before onEnable.
	public static YamlConfiguration cfg = load();

	public static void loadConfig() {
		cfg = load();
	}

	public static void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// The file's settings, with a default for each one it lacks.
	private static YamlConfiguration load() {
		YamlConfiguration c = YamlConfiguration.loadConfiguration(file);
		// Keys and values alternate, so i steps by two. A key that already holds any non-null
		// value, of whatever type, keeps that value.
		Object[] defaults = { "Navigator.Settings.Item.Name", "&6Navigator", "Navigator.Settings.Gui.Name", "&8Navigator",
				"Navigator.Settings.Gui.Size", 27, "Player.Settings.Join.GiveItem", true, "Teleport", new LinkedHashMap<>() };
		for (int i = 0; i < defaults.length; i += 2) {
			if (!c.contains((String) defaults[i])) {
				c.set((String) defaults[i], defaults[i + 1]);
			}
		}
		return c;
	}
}
