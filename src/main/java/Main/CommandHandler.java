/*
 * Runs the /nav command for players and does nothing for other senders. With no arguments it shows
 * the version. With any argument it requires Navigator.Admin and then acts on the first word.
 * create, delete and setlocation edit the "Teleport.<name>" section of Config.cfg and save it.
 * help and list only send messages. Every path returns true, so Bukkit never prints the command's
 * usage text.
 */
package Main;

import Configs.Config;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get no reply.
		if((sender instanceof Player)) {
			Player p = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("nav")) {
				if(args.length > 0) {
					// Checked before the subcommand is read, so help and list also need the
					// permission.
					if(!p.hasPermission("Navigator.Admin")) {
						p.sendMessage(Navigator.prefix + "§cYou have no Permission!");
						return true;
					}
					if(args[0].equalsIgnoreCase("create")) {
						// Six words are needed: create, name, colour, item ID, sub ID, slot, so
						// args[5] is the last one.
						if(args.length > 5) {
	                        try {  
	                        	// These parses only check the input and stop on the first bad
	                        	// number. The values are parsed again when stored.
	                        	Integer.parseInt(args[3]);  
	                         } catch (NumberFormatException nfe) {  
	                        	 p.sendMessage(Navigator.prefix + "§e" + args[3] + " §cis not a Number!");
	                        	 return true;
	                         }
	                        try {  
	                        	Integer.parseInt(args[4]);  
	                         } catch (NumberFormatException nfe) {  
	                        	 p.sendMessage(Navigator.prefix + "§e" + args[4] + " §cis not a Number!");
	                        	 return true;
	                         }
	                        try {  
	                        	Integer.parseInt(args[5]);  
	                         } catch (NumberFormatException nfe) {  
	                        	 p.sendMessage(Navigator.prefix + "§e" + args[5] + " §cis not a Number!");
	                        	 return true;
	                         }
	                        // An existing entry is never overwritten, so changing one means
	                        // deleting and recreating it.
	                        if(Config.cfg.contains("Teleport." + args[1]) == false) {
	                		Config.cfg.set("Teleport." + args[1] + ".Name", args[1]);
	                		Config.cfg.set("Teleport." + args[1] + ".Color", args[2]);
	                		Config.cfg.set("Teleport." + args[1] + ".ItemID", Integer.parseInt(args[3]));
	                		Config.cfg.set("Teleport." + args[1] + ".ItemSubID", Integer.parseInt(args[4]));
	                		Config.cfg.set("Teleport." + args[1] + ".Slot", Integer.parseInt(args[5]));
	                		Config.save();
	                		// The colour code is translated only for the message. The config keeps
	                		// the raw "&" form, which readers translate themselves.
	                		p.sendMessage(Navigator.prefix + "§3You have created the " + args[2].replace('&', '§')+args[1] + " §3Teleport.");
	    
						}else {
							p.sendMessage(Navigator.prefix + "§cThe Teleport " + args[2].replace('&', '§')+args[1] + " §calready exist!");
						}
						}else
						{
							p.sendMessage(Navigator.prefix + "§cUse: /nav create <name> <Color> <ItemID> <ItemSubid> <Slot>");
						}
	                   return true;
					}
	                   // This branch has no return of its own. After it, none of the later
	                   // subcommand checks match "delete", so control reaches the final return.
	                   if(args[0].equalsIgnoreCase("delete")) {
	   					if(args.length > 1) {
	                	if(Config.cfg.contains("Teleport." + args[1]) == false) {
	                		p.sendMessage(Navigator.prefix + "§cThis Teleport does not exist!");
	                		return true;
	    
						}
	                	// Setting the section to null removes the whole entry, including any
	                	// location set for it.
	                	Config.cfg.set("Teleport." + args[1], null);
	                	Config.save();
	                	p.sendMessage(Navigator.prefix + "§cYou have deleted the Teleport "+ args[1]);
	   					}else {
	   						p.sendMessage(Navigator.prefix + "§cUse: /nav delete <name>");
	   					}
	   			}
					// Like delete, help falls through the remaining checks to the final return.
					if (args[0].equalsIgnoreCase("help")) {
						p.sendMessage(Navigator.prefix+ "§7§m------------------------------------------");
						p.sendMessage(Navigator.prefix+ "§e/nav help");
						p.sendMessage(Navigator.prefix+ "§e/nav create <name> <Color> <ItemID> <ItemSubid> <Slot>");
						p.sendMessage(Navigator.prefix+ "§e/nav setlocation <name>");
						p.sendMessage(Navigator.prefix+ "§e/nav delete <name>");
						p.sendMessage(Navigator.prefix+ "§e/nav list");
						p.sendMessage(Navigator.prefix+ "§7§m------------------------------------------");
					}
					if(args[0].equalsIgnoreCase("setlocation")) {
   					if(args.length > 1) {
						// Only entries made by create can get a location.
						if(Config.cfg.contains("Teleport." + args[1]) == false) {
	                		p.sendMessage(Navigator.prefix + "§cThis Teleport does not exist!");
							return true;
						}
   					Config.cfg.set("Teleport." + args[1] + ".World", p.getWorld().getName());
   					Config.cfg.set("Teleport." + args[1] + ".X", p.getLocation().getX());
   					Config.cfg.set("Teleport." + args[1] + ".Y", p.getLocation().getY());
   					Config.cfg.set("Teleport." + args[1] + ".Z", p.getLocation().getZ());
   					// Yaw and pitch are floats, widened to double to match the getDouble reads in
   					// InventoryClickListener.
   					Config.cfg.set("Teleport." + args[1] + ".Yaw", (double) p.getLocation().getYaw());
   					Config.cfg.set("Teleport." + args[1] + ".Pitch", (double) p.getLocation().getPitch());
   					Config.save();
   					p.sendMessage(Navigator.prefix + "§3You have set the Teleport Location of "+ args[1]);
   					}else {
   						p.sendMessage(Navigator.prefix+ "§cUse: /nav setlocation <name>");
   					}
   					return true;
					}
					// An unknown first word matches none of these checks and ends with no reply.
					if(args[0].equalsIgnoreCase("list")) {
						p.sendMessage("§3==========§e[Teleports]§3==========");
						int i = 0;
						// Entries are numbered from 1 in the order the config section lists its
						// keys.
						for (String name : Config.cfg.getConfigurationSection("Teleport").getKeys(false)) {
							i++;
							String colorCode = (String) Config.cfg.get("Teleport." + name + ".Color");
							String translatedColor = colorCode.replace('&', '§');
							p.sendMessage("§3" + i +". " + translatedColor + name);
						}
						return true;
					}
			} else {
				// Shown when /nav has no arguments, and needs no permission.
				p.sendMessage(Navigator.prefix +"§aNavigator §e" + Navigator.version);
				p.sendMessage(Navigator.prefix +"§9Codet by ExampleDev");
			}
	}	
		}
		return true;
}
}
