/*
 * Enables the item-permission plugin: on startup it loads a YAML config, fills in and saves
 * default switches and warning texts, then requires Vault before hooking Vault's permission
 * service and registering six event listeners and the SIPReload command. The config, its file, the
 * logger and the Vault permission handle sit in static fields, so other classes can reach them
 * without a plugin reference. permissionCheck sends a check through Vault when a plugin named
 * Permissions is loaded and otherwise through Bukkit's own permission system, so setupPermissions
 * must have run before that Vault path is used.
 */
package com.zentalix.sip;

import com.zentalix.sip.Commands.Reload;
import com.zentalix.sip.Listeners.ArmourControl;
import com.zentalix.sip.Listeners.BlockControl;
import com.zentalix.sip.Listeners.CraftingControl;
import com.zentalix.sip.Listeners.ItemControl;
import com.zentalix.sip.Listeners.MiscControl;
import com.zentalix.sip.Listeners.WeaponControl;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * The path is relative to the server's working directory rather than the plugin's data folder.
     */
    String directory = "plugins" + File.separator
            + "SimpleItemPermissions";
    public static File ConfigFile;
    public static FileConfiguration Config;
    public static final Logger log = Logger.getLogger("Minecraft");
    public static Economy economy = null;
    /**
     * Set by setupPermissions; stays null when no Vault permission provider is registered.
     */
    public static Permission permission = null;

    @Override
    public void onEnable() {
        ConfigFile = new File(directory + File.separator + "Config.yml");
        // loadConfiguration yields an empty configuration when the file does not exist yet, so a
        // first run starts from the defaults alone.
        Config = YamlConfiguration.loadConfiguration(ConfigFile);
        // Sets the defaults and writes any that the file lacks, creating it when missing.
        createConfig();
        // Without Vault the plugin disables itself and returns before any listener or command is
        // registered.
        if (!VaultCheck()) {
            return;
        }
        setupPermissions();
        registerEvents();
        registerCommands();
        log.info("[SimpleItemPermissions] Version 2.0 is Enabled");
    }

    @Override
    public void onDisable() {
        log.info("[SimpleItemPermissions] Version 2.0 Is Disabled");
    }

    public static boolean permissionCheck(Player p, String node) {
        // Vault's handle is used only when a plugin named "Permissions" is present, and then it
        // relies on setupPermissions having found a provider.
        if (Bukkit.getServer().getPluginManager().getPlugin("Permissions") != null) {
            return permission.has(p, node);
        }

        return p.hasPermission(node);
    }

    public boolean setupPermissions() {
        // The boolean result reports whether Vault offered a permission provider.
        RegisteredServiceProvider<Permission> permissionProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.permission.Permission.class);
        if (permissionProvider != null) {
            permission = permissionProvider.getProvider();
        }

        return permission != null;
    }

    private void registerEvents() {
        PluginManager pm = this.getServer().getPluginManager();
        // Each listener is registered against this plugin, so Bukkit drops them when the plugin is
        // disabled.
        pm.registerEvents(new ArmourControl(), this);
        pm.registerEvents(new BlockControl(), this);
        pm.registerEvents(new MiscControl(), this);
        pm.registerEvents(new WeaponControl(), this);
        pm.registerEvents(new CraftingControl(), this);
        pm.registerEvents(new ItemControl(), this);
        log.info("[SimpleItemPermissions] Events Registered");
    }

    private void registerCommands() {
        registerCommand("SIPReload", new Reload());
        log.info("[SimpleitemPermissions] Commands Registered");
    }

    public void registerCommand(String command, CommandExecutor executor) {
        // The command name must be declared in the plugin's descriptor, since getPluginCommand
        // returns null for an unknown name.
        Bukkit.getServer().getPluginCommand(command).setExecutor(executor);
    }

    private boolean VaultCheck() {
        Plugin VaultPlugin = getServer().getPluginManager().getPlugin("Vault");
        if (VaultPlugin == null) {
            System.out.print("Vault not found, disabling " + this);
            getServer().getPluginManager().disablePlugin(this);
            return false;
        }
        System.out.print("[SimpleItemPermissions] Vault found.");
        return true;
    }

    public static void createConfig() {
        Config.options().header("Main SimpleItemPermissions Config.");
        // Each Control entry is a true/false switch and each Messages entry a text; addDefault
        // only sets a fallback, so values already in the file stay as they are.
        Config.addDefault("Control.BlockBreak", true);
        Config.addDefault("Control.BlockPlace", true);
        Config.addDefault("Control.Craft", true);
        Config.addDefault("Control.Sword", true);
        Config.addDefault("Control.Pick", true);
        Config.addDefault("Control.Spade", true);
        Config.addDefault("Control.Axe", true);
        Config.addDefault("Control.Hoe", true);
        Config.addDefault("Control.Misc", true);
        Config.addDefault("Messages.Warning.Armour", "You can not Wear that Armour Type");
        Config.addDefault("Messages.Warning.BlockPlace", "You can not Place that block");
        Config.addDefault("Messages.Warning.BlockBreak", "You can not Break that block");
        Config.addDefault("Messages.Warning.Tool", "You can not use that tool");
        Config.addDefault("Messages.Warning.Damage", "You can not Deal damage with that item");
        Config.addDefault("Messages.Warning.Craft", "You can not Craft that item");
        Config.addDefault("Messages.Warning.NoPermissions", "You do not have enough permissions");
        Config.addDefault("Messages.Warning.Misc.Bow", "You can not use a Bow");
        Config.addDefault("Messages.Warning.Misc.Breeding", "You can not Breed Animals");
        // Without this, the save below would write only values read from the file and missing keys
        // would never reach disk.
        Config.options().copyDefaults(true);
        saveconfig();
    }

    /**
     * A failed write is logged; callers get no signal when the file was not saved.
     */
    public static void saveconfig() {
        try {
            Config.save(ConfigFile);
        } catch (Exception ex) {
            log.log(Level.SEVERE, "Could not save Config to " + ConfigFile, ex);
        }
    }
}
