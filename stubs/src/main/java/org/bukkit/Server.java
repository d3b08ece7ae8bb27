// Stand-in for the game server: loads plugins/*.jar, then does the players' actions that README.md lists, read
// from standard input. It is its own plugin manager.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public Server() { Bukkit.server = this; }

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.handle(line);
			} catch (Exception e) {
				System.out.println(line + ": " + (e.getCause() == null ? e : e.getCause()));
			}
		}
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, ?>) yml.getOrDefault("commands", new HashMap<>())).keySet()) commands.put(name, new Command(name));
		System.out.println("Enabling " + yml.get("name") + " v" + yml.get("version"));
		((JavaPlugin) Class.forName((String) yml.get("main"), true, loader).newInstance()).onEnable();
	}

	public void handle(String line) throws Exception {
		String[] words = line.trim().split(" +");
		boolean named = words[0].equals("join") || words[0].equals("op");
		Player player = player(words[named ? 1 : 0]);
		if (words[0].equals("join")) callEvent(new PlayerJoinEvent(player));
		else if (named) player.setOp(true);
		else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			commands.get(label).execute(player, label, Arrays.copyOfRange(words, 2, words.length));
		} else if (words[1].equals("tp")) {
			Location to = new Location(world(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
			to.setYaw(Float.parseFloat(words[6]));
			to.setPitch(Float.parseFloat(words[7]));
			player.teleport(to);
		} else if (words[1].equals("rightclick")) callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
		else if (words[1].equals("click")) {
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), slot);
			callEvent(click);
			if (!click.isCancelled() && click.getCurrentItem() != null) {
				player.getInventory().addItem(click.getCurrentItem());
				click.getInventory().setItem(slot, null);
			}
		}
	}

	public Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, new Location(world("world"), 0, 0, 0))); }
	World world(String name) { return worlds.computeIfAbsent(name, World::new); }
	public Command getCommand(String name) { return commands.get(name); }
	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Handlers run in registration order with no priorities, and only public methods are found. A
	 * handler's exception propagates wrapped in InvocationTargetException; Bukkit also finds
	 * non-public handlers, orders them by priority and logs handler exceptions.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}
