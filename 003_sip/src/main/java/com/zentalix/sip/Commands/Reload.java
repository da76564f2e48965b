/*
 * Handles the SIPReload command for players. After a permission check, it either creates the
 * config file if it is missing or reloads the shared Main.Config from Main.ConfigFile, and reports
 * the result in red chat text.
 */
package com.zentalix.sip.Commands;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor
{
    public boolean onCommand(CommandSender sender, Command command, String label,String[] args)
    {
        // The label is what the sender actually typed, compared without regard to case.
        if (label.equalsIgnoreCase("SIPReload"))
        {
            if (args.length < 0)

                return false;
            // Only players can run this command; returning false for a console sender makes Bukkit
            // show the command's usage text.
            if (!(sender instanceof Player))

                return false;
             // A failed permission check still returns true, so the player sees only the
             // no-permission message and not the usage text.
             if (!Main.permissionCheck((Player) sender,"SIP.Admin.Reload"))
            {
                Chat.noPermissionMessage((Player) sender);
                return true;
            }
            else if (!Main.ConfigFile.exists())
             {
                 ((Player) sender).sendMessage(ChatColor.RED + "Config Doesn't exist creating Config!");
                 Main.createConfig();
                 ((Player) sender).sendMessage(ChatColor.RED + "Config Created!");
             }
              else if (Main.ConfigFile.exists())

                 {
                     // Loads the config again from the existing file, with any edits made to it.
                     Main.Config = YamlConfiguration.loadConfiguration(Main.ConfigFile);
                     ((Player) sender).sendMessage(ChatColor.RED + "Config Reloaded!");
                 }
         }
         // Other labels reach this line too and return true without doing anything.
         return true;
     }
}
