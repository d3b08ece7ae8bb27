/*
 * Runs the plugin end to end through Server: each test feeds it text lines such as "Alice /nav
 * list" and compares what players are sent, which Player prints to standard output, with the
 * expected text. Saved settings are checked by parsing config.yml with SnakeYAML rather than
 * through Config, so the checks show what reached the disk. start runs before each test: it
 * deletes the file, routes System.out into the shared buffer, then loads the plugin and joins the
 * players.
 */
package Main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.Server;
import org.junit.*;
import org.yaml.snakeyaml.Yaml;

// Each test has the stand-in server load the plugin with no config file; Alice is an op, Bob is not.
public class NavigatorTest {
	/**
	 * Start of every plugin message Alice gets; sendMessage adds the player's name in brackets.
	 */
	private static final String P = "[Alice] §cNavigator §7┃ §r";
	private static final Path FILE = Paths.get("plugins/Navigator/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(FILE);
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		// The test's class loader supplies plugin.yml and the plugin's main class from the test
		// classpath.
		server.load(getClass().getClassLoader());
		run("join Alice", "op Alice", "join Bob");
	}

	/**
	 * Clears out first, so the result holds only these lines' output and none of start's joins. An
	 * exception in handle fails the test, because it is not caught here as it is in Server.main.
	 */
	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) server.handle(line);
		return out.toString("UTF-8");
	}

	/**
	 * Reads the file again on each call. The parsed map's toString gives the {key=value, ...} form
	 * the asserts compare, and a missing key gives "null".
	 */
	private String saved(String key) throws Exception {
		return "" + new Yaml().<Map<?, ?>>load(Files.newBufferedReader(FILE)).get(key);
	}

	@Test
	public void enableWritesDefaults() throws Exception {
		assertEquals("{Settings={Item={Name=&6Navigator}, Gui={Name=&8Navigator, Size=27}}}", saved("Navigator"));
		assertEquals("{Settings={Join={GiveItem=true}}}", saved("Player"));
		assertEquals("{}", saved("Teleport"));
	}

	@Test
	public void navShowsVersionToAnyone() throws Exception {
		assertTrue(run("Bob /nav").startsWith("[Bob] §cNavigator §7┃ §r§aNavigator §e1.1\n"));
	}

	@Test
	public void subcommandNeedsPermission() throws Exception {
		assertEquals("[Bob] §cNavigator §7┃ §r§cYou have no Permission!\n", run("Bob /nav create Spawn &a 2 0 1"));
		assertEquals("{}", saved("Teleport"));
	}

	@Test
	public void helpListsCommands() throws Exception {
		assertTrue(run("Alice /nav help").contains("help\n" + P + "§e/nav create <name> <Color> <ItemID> <ItemSubid> <Slot>\n"
				+ P + "§e/nav setlocation <name>\n" + P + "§e/nav delete <name>\n" + P + "§e/nav list\n"));
	}

	@Test
	public void createStoresTeleport() throws Exception {
		assertEquals(P + "§3You have created the §aSpawn §3Teleport.\n", run("Alice /nav create Spawn &a 2 3 4"));
		assertEquals("{Spawn={Name=Spawn, Color=&a, ItemID=2, ItemSubID=3, Slot=4}}", saved("Teleport"));
	}

	@Test
	public void setlocationStoresPlayersLocation() throws Exception {
		// tp takes world, x, y, z, yaw and pitch, and the saved values come back as decimals, so
		// 70 is saved as 70.0.
		run("Alice /nav create Spawn &a 2 0 1", "Alice tp world_nether 10.5 70 -3 90 15", "Alice /nav setlocation Spawn");
		assertTrue(saved("Teleport").endsWith("Slot=1, World=world_nether, X=10.5, Y=70.0, Z=-3.0, Yaw=90.0, Pitch=15.0}}"));
	}

	@Test
	public void deleteRemovesTeleport() throws Exception {
		run("Alice /nav create Spawn &a 2 0 1", "Alice /nav setlocation Spawn");
		assertEquals(P + "§cYou have deleted the Teleport Spawn\n", run("Alice /nav delete Spawn"));
		assertEquals("{}", saved("Teleport"));
	}

	@Test
	public void listNumbersTeleportsInConfigOrder() throws Exception {
		run("Alice /nav create Shop &b 2 0 1", "Alice /nav create Arena &c 3 0 2");
		assertTrue(run("Alice /nav list").endsWith("\n[Alice] §31. §bShop\n[Alice] §32. §cArena\n"));
	}

	@Test
	public void joinGivesOneNamedCompass() throws Exception {
		run("join Alice");
		assertEquals("§6Navigator", server.player("Alice").getItemInHand().getItemMeta().getDisplayName());
		assertEquals(345, server.player("Alice").getItemInHand().getTypeId());
		// start already joined Alice once, so a second compass added by this join would land in
		// slot 1.
		assertNull(server.player("Alice").getInventory().getItem(1));
	}

	@Test
	public void rightClickOpensGui() throws Exception {
		run("Alice /nav create Shop &b 2 1 5", "Alice /nav create Arena &c 3 0 1", "Alice /nav create A &d 2 0 0", "Alice /nav create B &d 2 0 28");
		// Slots stored in config count from 1: Shop, stored at 5, is expected in slot 4, and
		// Arena, at 1, in slot 0, with Shop's subid 1 shown as durability. A at 0 and B at 28
		// would map to -1 and 27, outside the 27-slot GUI, and no line is expected for them.
		assertEquals("[Alice] opens §8Navigator\n[Alice] slot 0: 3:0 §cArena\n[Alice] slot 4: 2:1 §bShop\n", run("Alice rightclick"));
	}

	@Test
	public void clickTeleportsAndKeepsItem() throws Exception {
		run("Alice /nav create Spawn &a 2 0 3", "Alice tp world_nether 10.5 70 -3 90 15", "Alice /nav setlocation Spawn", "Bob rightclick");
		// Spawn, stored at slot 3, is GUI slot 2. Bob's compass fills inventory slot 0, so an item
		// moved by an uncancelled click would show in slot 1; both checks below expect the click
		// to have been cancelled.
		assertEquals("[Bob] is at world_nether 10.5 70.0 -3.0 90.0 15.0\n", run("Bob click 2"));
		assertNotNull(server.player("Bob").getOpenInventory().getItem(2));
		assertNull(server.player("Bob").getInventory().getItem(1));
	}

	@Test
	public void clickOnEmptySlotOrUnsetTeleportDoesNothing() throws Exception {
		run("Alice /nav create Spawn &a 2 0 1", "Alice rightclick");
		// Slot 5 is empty and slot 0 holds Spawn, which has no location yet, so neither click may
		// print anything.
		assertEquals("", run("Alice click 5", "Alice click 0"));
	}

	@Test
	public void createRefusesNonNumbersAndExistingNames() throws Exception {
		assertEquals(P + "§ex §cis not a Number!\n", run("Alice /nav create Spawn &a x 0 1"));
		assertEquals(P + "§ey §cis not a Number!\n", run("Alice /nav create Spawn &a 2 y 1"));
		assertEquals(P + "§ez §cis not a Number!\n", run("Alice /nav create Spawn &a 2 0 z"));
		assertEquals("{}", saved("Teleport"));
		run("Alice /nav create Spawn &a 2 0 1");
		assertEquals(P + "§cThe Teleport §bSpawn §calready exist!\n", run("Alice /nav create Spawn &b 3 0 2"));
		assertTrue(saved("Teleport").contains("Color=&a, ItemID=2"));
	}

	@Test
	public void setlocationAndDeleteRefuseUnknownNames() throws Exception {
		String refused = P + "§cThis Teleport does not exist!\n";
		assertEquals(refused + refused, run("Alice /nav setlocation Nowhere", "Alice /nav delete Nowhere"));
		assertEquals("{}", saved("Teleport"));
	}

	@Test
	public void subcommandsWithoutArgumentsShowUsage() throws Exception {
		assertEquals(P + "§cUse: /nav create <name> <Color> <ItemID> <ItemSubid> <Slot>\n" + P + "§cUse: /nav setlocation <name>\n"
				+ P + "§cUse: /nav delete <name>\n", run("Alice /nav create Spawn &a 2 0", "Alice /nav setlocation", "Alice /nav delete"));
	}
}
