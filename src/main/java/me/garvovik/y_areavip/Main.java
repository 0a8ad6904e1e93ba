/*
 * Teleports players to a single shared "VIP area" location that is stored in the plugin
 * configuration. One command records the caller's current world, coordinates, yaw and pitch under
 * the AreaVip keys and saves them. Another reads those keys back, checks that the world is loaded
 * and teleports the caller there. Message texts come from the Mensagens keys with & color codes
 * turned into § codes. The prefix and no-permission texts are cached in fields that the reload
 * command refreshes.
 */
package me.garvovik.y_areavip;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Built when the plugin object is constructed, with & replaced by § so chat color codes apply;
	 * only the yav-reload branch rebuilds it.
	 */
	public String P_Prefix = getConfig().getString("Prefix").replaceAll("&", "§");
	public String SEM_PERMISSAO = getConfig().getString("Mensagens.SP").replaceAll("&", "§");
	/**
	 * Static so onDisable can log the same version that onEnable read from the plugin description.
	 */
	public static String PL_VERSION = "";
	@Override
	public void onEnable() {
		PL_VERSION = getDescription().getVersion();
		Bukkit.getConsoleSender().sendMessage("§b[Y_AreaVip] §aPlugin INICIADO §6v:"+PL_VERSION);
		// Writes the bundled config.yml only when no file exists yet, so an edited config is kept.
		this.saveDefaultConfig();
		this.saveConfig();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Each branch is an independent if matched case-insensitively on the registered command
		// name, not on the alias passed in label.
		if (command.getName().equalsIgnoreCase("setvip")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cEsse comando so pode ser executado por jogadores");	
			} else {
				if (!sender.hasPermission("yavip.setvip")) {
					sender.sendMessage(P_Prefix+SEM_PERMISSAO);
					return true;
				}
					// The cast depends on the instanceof check above.
					Player p = (Player) sender;
					Location loc = p.getLocation();
					String worldName = loc.getWorld().getName();
					double x = loc.getX();
					double y = loc.getY();
					double z = loc.getZ();
					float yw = loc.getYaw();
					float pt = loc.getPitch();
					// Each call overwrites the previously stored area; nothing reaches disk until
					// saveConfig below writes the file.
					this.getConfig().set("AreaVip.VipMundo", worldName);
					this.getConfig().set("AreaVip.X", x);
					this.getConfig().set("AreaVip.Y", y);
					this.getConfig().set("AreaVip.Z", z);
					this.getConfig().set("AreaVip.yaw", yw);
					this.getConfig().set("AreaVip.pitch", pt);
					this.saveConfig();
					p.sendMessage(this.getConfig().getString("Mensagens.setada").replaceAll("&", "§"));		
			}
		}
		if (command.getName().equalsIgnoreCase("areavip")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cEsse comando so pode ser executado por jogadores");	
			} else {
				Player p = (Player) sender;
				if (!sender.hasPermission("yavip.areavip")) {
					sender.sendMessage(P_Prefix+SEM_PERMISSAO);
					return true;
				}
				// A null from any of the six keys means that key is absent, so the area counts as
				// unset until /setvip has been run.
				if (this.getConfig().getString("AreaVip.VipMundo") == null || this.getConfig().getString("AreaVip.X") == null || this.getConfig().getString("AreaVip.Y") == null || this.getConfig().getString("AreaVip.Z") == null || this.getConfig().getString("AreaVip.yaw") == null || this.getConfig().getString("AreaVip.pitch") == null) {
					p.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.aVipNaoSetado").replaceAll("&", "§"));
					return true;
				}
					// getWorld returns null when no loaded world has the stored name, and that
					// case is handled below before teleporting.
					World mundo = Bukkit.getWorld(this.getConfig().getString("AreaVip.VipMundo"));
					double x = this.getConfig().getDouble("AreaVip.X");
					double y = this.getConfig().getDouble("AreaVip.Y");
					double z = this.getConfig().getDouble("AreaVip.Z");
					// Yaw and pitch were stored as floats and are read back as doubles and
					// narrowed, so a stored 90.5 comes back as 90.5.
					float yw = (float) this.getConfig().getDouble("AreaVip.yaw");
					float pt = (float) this.getConfig().getDouble("AreaVip.pitch");
					if (mundo == null) {
						p.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.MundoNull").replaceAll("&", "§"));
						return true;
					}
					Location aVip = new Location(mundo, x, y, z, yw, pt);
					p.teleport(aVip);
					p.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.teleportavip").replaceAll("&", "§"));
					// The subtitle is a single space, so only the title line shows text.
					p.sendTitle(this.getConfig().getString("Mensagens.tittletp").replaceAll("&", "§"), " ");
			}
		}
        
		if (command.getName().equalsIgnoreCase("yav-reload")) {
	    	if (sender.hasPermission("yavip.admin")) {
	    		// Rereads config.yml from disk before the two cached strings are rebuilt from it.
	    		this.reloadConfig();
	    		P_Prefix = getConfig().getString("Prefix").replaceAll("&", "§");
	    		SEM_PERMISSAO = getConfig().getString("Mensagens.SP").replaceAll("&", "§");
				sender.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.reload").replaceAll("&", "§"));
	    	} else {
	    		sender.sendMessage(P_Prefix+SEM_PERMISSAO);
	    	}
		}
		if (command.getName().equalsIgnoreCase("yav")) {
			// For example, both "/yav" and "/yav foo" give the usage message with %comando%
			// replaced by "/yav help".
			if (args.length == 0) {
				sender.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.uso-correto").replace("%comando%", "/yav help").replaceAll("&", "§"));
			} else if (args[0].equalsIgnoreCase("help")) {
				if (sender.hasPermission("yavip.admin")) {
					sender.sendMessage("§b----------------[Y_AreaVip]----------------");
					sender.sendMessage("§6/yav-reload §f- Recarrega a config.yml");
					sender.sendMessage("§6/setvip §f- Seta a area vip.");
					sender.sendMessage("§6/areavip §f- Teleporta ate a area vip.");
					sender.sendMessage("§6/yav help §f- E onde voce esta :v.");
					sender.sendMessage("§b----------------[Y_AreaVip]----------------");
				} else {
					sender.sendMessage(P_Prefix+SEM_PERMISSAO);
				}
			} else {
				sender.sendMessage(P_Prefix+this.getConfig().getString("Mensagens.uso-correto").replace("%comando%", "/yav help").replaceAll("&", "§"));
			}
		}
		// Returning true on every path stops Bukkit from also printing the usage string from
		// plugin.yml.
		return true;
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§b[Y_AreaVip] §cPlugin DESATIVADO §6v:"+PL_VERSION);
	}
}
