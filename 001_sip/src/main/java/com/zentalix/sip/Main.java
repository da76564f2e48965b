/*
 * Starts the plugin by loading a YAML config from the plugin folder, layered over defaults bundled
 * in the jar. The config is exposed through the static Config field, which listeners and Chat read
 * on every event. onEnable loads and saves the config first, then stops if Vault is absent, and
 * only after that looks up the permission service, starts Metrics and registers the seven
 * listeners, so no listener runs without a loaded config. onDisable writes the in-memory config
 * back to disk.
 */
package com.zentalix.sip;

import com.zentalix.sip.Listeners.ArmourControl;
import com.zentalix.sip.Listeners.BlockBreakControl;
import com.zentalix.sip.Listeners.BlockPlaceControl;
import com.zentalix.sip.Listeners.CraftingControl;
import com.zentalix.sip.Listeners.ItemControl;
import com.zentalix.sip.Listeners.MiscControl;
import com.zentalix.sip.Listeners.WeaponControl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class Main extends JavaPlugin {
	
	/**
	 * The path is relative to the server's working directory, so the file lands under
	 * plugins/SimpleItemPermissions.
	 */
	public static String directory = "plugins" + File.separator + "SimpleItemPermissions";
	public static File ConfigFile = null;
	public static FileConfiguration Config = null;
	public static final Logger log = Logger.getLogger("Minecraft");
	public static Permission permission = null;
	 
	@Override
	public void onEnable() {
		// mkdir creates only the last folder, and its false result, for example when the folder
		// already exists, is ignored.
		new File(directory).mkdir();
		// copyDefaults(true) makes the save below write any keys found only in the jar defaults
		// into Config.yml, so a first run produces a complete file.
		getCustomConfig().options().copyDefaults(true);
	    saveCustomConfig();
	   if (!VaultCheck()) {
	       return;
	   }
	   setupPermissions();
	   registerStats();	
	   registerEvents();
		log.info("[SimpleItemPermissions] Version 2.2.1 is Enabled");
}

	@Override
	public void onDisable() {		
		saveCustomConfig();
		log.info("[SimpleItemPermissions] Version 2.2.1 Is Disabled");
 }
	
	public boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
        // When no Vault permission provider is registered, permission stays null and the method
        // returns false.
        if (permissionProvider != null) permission = permissionProvider.getProvider();
        return (permission != null);
    }
	
	private void registerEvents() {
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents (new ArmourControl(), this);
		pm.registerEvents (new BlockBreakControl(), this);
		pm.registerEvents (new BlockPlaceControl(), this);
		pm.registerEvents (new MiscControl(), this);
		pm.registerEvents (new WeaponControl(), this);
		pm.registerEvents (new CraftingControl(), this);
		pm.registerEvents (new ItemControl(), this);
		log.info("[SimpleItemPermissions] Events Registered");
	}
	
	private boolean VaultCheck() {
    	Plugin VaultPlugin = getServer().getPluginManager().getPlugin("Vault");
    	if (VaultPlugin == null) {
    		System.out.print("Vault not found, disabling " + this);
    		this.getServer().getPluginManager().disablePlugin(this);
    		return false;
    	}
    	System.out.print("[SimpleItemPermissions] Vault found.");
    		return true;
   }
	
	public static String getMainDirectory() {
		return directory;
	}

	public void reloadCustomConfig() {
	    // The file path is fixed on first load and reused by later reloads and saves.
	    if (ConfigFile == null) {
	    ConfigFile = new File(getMainDirectory(), "Config.yml");
	    }
	    Config = YamlConfiguration.loadConfiguration(ConfigFile);
	     
	    // Look for defaults in the jar
	    InputStream defConfigStream = this.getResource("Config.yml");
	    if (defConfigStream != null) {
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        Config.setDefaults(defConfig);
	    }
	}
	public FileConfiguration getCustomConfig() {
	    if (Config == null) {
	        this.reloadCustomConfig();
	    }
	    return Config;
	}
	public static void saveCustomConfig() {
	    // Nothing is written until reloadCustomConfig has set both fields.
	    if (Config == null || ConfigFile == null) {
	    return;
	    }
	    try {
	        Config.save(ConfigFile);
	    } catch (IOException ex) {
	        Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save Config to " + ConfigFile, ex);
	    }
	}
	
	private void registerStats() {
	    // A failure here is only logged, so statistics never stop the plugin from enabling.
	    try {
	        Metrics metrics = new Metrics(this);
	        metrics.start();
	    } catch (IOException e) {
			log.info("[SimpleItemPermissions] Failed to Submit Stats");
	    }
	}
}
