package com.zentalix.sip.Commands;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Handles /SIPReload for players who hold SIP.Admin.Reload.
 */
public class Reload implements CommandExecutor
{
    public boolean onCommand(CommandSender s, Command c, String l,String[] args)
    {
        // l is the label the sender actually typed, compared without regard to case.
        if (l.equalsIgnoreCase("SIPReload"))
        {
            if (args.length < 0)

                return false;
            // Console and command blocks get false, so Bukkit shows the usage text.
            if (!(s instanceof Player))

                return false;
             if (!Main.permissionCheck((Player) s,"SIP.Admin.Reload"))
            {
                Chat.noPermissionMessage((Player) s);
                return true;
            }
            else if (!Main.ConfigFile.exists())
             {
                 ((Player) s).sendMessage(ChatColor.RED + "Config Doesn't exist creating Config!");
                 // Writes a fresh file holding the defaults.
                 Main.createConfig();
                 ((Player) s).sendMessage(ChatColor.RED + "Config Created!");
             }
              else if (Main.ConfigFile.exists())

                 {
                     // Loads the config again from the existing file, with any edits made to it.
                     Main.Config = YamlConfiguration.loadConfiguration(Main.ConfigFile);
                     ((Player) s).sendMessage(ChatColor.RED + "Config Reloaded!");
                 }
         }
         // Returning true keeps Bukkit from printing usage.
         return true;
     }
}
