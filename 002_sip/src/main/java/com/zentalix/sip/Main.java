/*
 * Plugin entry point. On enable it creates the data folder, then loads Config.yml into the static
 * Config field with the bundled file as defaults, and writes it back. It then requires the Vault
 * plugin, looks up a Vault permission provider and registers the seven listeners. The listeners
 * read Main.Config directly, so it must be loaded before any event fires. onEnable ensures this by
 * loading it first. Disabling saves the config again.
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

public class Main extends JavaPlugin {

    /**
     * This path is relative to the server's working directory, and Config.yml is kept inside it.
     */
    public static String directory = "plugins" + File.separator + "SimpleItemPermissions";
    public static File ConfigFile = null;
    /**
     * Shared with every listener through static access. It stays null until getCustomConfig or
     * reloadCustomConfig runs.
     */
    public static FileConfiguration Config = null;
    public static final Logger log = Logger.getLogger("Minecraft");
    /**
     * Filled by setupPermissions, and stays null if no provider is registered.
     */
    public static Permission permission = null;

    @Override
    public void onEnable() {
        //Make the config dir
        new File(directory).mkdir();
        //Save config.yml, or create one
        getCustomConfig().options().copyDefaults(true);
        // With copyDefaults(true), saving writes the bundled value for any key the file lacks, so
        // a fresh install gets a complete Config.yml.
        saveCustomConfig();
        //Look for Vault
        if (!VaultCheck()) {
            // If Vault is missing, the plugin has already been disabled and no listener is
            // registered. The config file has still been written above.
            return;
        }
        //Look for a permission system
        setupPermissions();
        //Register the events which we need.
        registerEvents();
        log.info("[SimpleItemPermissions] Version 2.1 is Enabled");
    }

    @Override
    public void onDisable() {
        saveCustomConfig();
        log.info("[SimpleItemPermissions] Version 2.1 Is Disabled");
    }

    public boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
        if (permissionProvider != null) {
            permission = permissionProvider.getProvider();
        }
        // onEnable does not use this result. The listeners call Player.hasPermission themselves.
        return (permission != null);
    }

    private void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new ArmourControl(), this);
        pm.registerEvents(new BlockBreakControl(), this);
        pm.registerEvents(new BlockPlaceControl(), this);
        pm.registerEvents(new MiscControl(), this);
        pm.registerEvents(new WeaponControl(), this);
        pm.registerEvents(new CraftingControl(), this);
        pm.registerEvents(new ItemControl(), this);
        log.info("[SimpleItemPermissions] Events Registered");
    }
//Vault Checker
    private boolean VaultCheck() {
        Plugin VaultPlugin = getServer().getPluginManager().getPlugin("Vault");

        if (VaultPlugin == null) {
            System.out.print("Vault not found, disabling " + this);
            // The plugin disables itself here, and the false return tells onEnable to stop before
            // registering events.
            getServer().getPluginManager().disablePlugin(this);
            return false;
        } else {
            System.out.print("[SimpleItemPermissions] Vault found.");
            return true;
        }
    }

    public static String getMainDirectory() {
        return directory;
    }
//Configurator
    public void reloadCustomConfig() {
        // ConfigFile is fixed on the first load and reused by later reloads and saves.
        if (ConfigFile == null) {
            ConfigFile = new File(getMainDirectory(), "Config.yml");
        }
        // A missing file gives an empty configuration, so values then come from the defaults set
        // below.
        Config = YamlConfiguration.loadConfiguration(ConfigFile);

        InputStream DefConfigStream = this.getResource("Config.yml");
        // If the jar has no Config.yml, no defaults are set, and getBoolean calls without a
        // default argument return false.
        if (DefConfigStream != null) {
            YamlConfiguration DefConfig = YamlConfiguration.loadConfiguration(DefConfigStream);
            Config.setDefaults(DefConfig);
        }
    }

    public FileConfiguration getCustomConfig() {
        if (Config == null) {
            reloadCustomConfig();
        }
        return Config;
    }

    public static void saveCustomConfig() {
        // Before the first load there is nothing to save, so it returns instead of writing.
        if (Config == null || ConfigFile == null) {
            return;
        }
        try {
            Config.save(ConfigFile);
        } catch (IOException ex) {
            // The failure is logged and not rethrown, so enable or disable carries on.
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE, "Could not save Config to " + ConfigFile, ex);
        }
    }
}
