/*
 * Sends a player warning texts: each static method looks up one string in Main.Config under a
 * "Messages.Warning" key and sends it to the given player, prefixed with dark red chat colour.
 */
package com.zentalix.sip.Util;

import com.zentalix.sip.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {

	/**
	 * The text is read at each call, so edits to the Main.Config value show in later messages. If
	 * the lookup returns null, Java string concatenation sends the literal word "null" after the
	 * colour code.
	 */
	public static void ArmourMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Armour"));
	   }
	
	public static void WarningBreakMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.BlockBreak"));
	}
	
	public static void WarningPlaceMessage(Player p) {
		      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.BlockPlace"));
	  }

	public static void WarningDamageMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Damage"));
	}
	
	/**
	 * Bow and Breeding read from the nested "Misc" section, not directly under "Warning".
	 */
	public static void WarningBowMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Misc.Bow"));
	}
	
	public static void WarningBreedingMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Misc.Breeding"));
	}
	
	public static void WarningToolMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Tool"));
	}
	
	public static void WarningCraftMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.Craft"));
	}
	
	/**
	 * Uses the same dark red prefix as the warnings, with the "NoPermissions" key.
	 */
	public static void noPermissionMessage(Player p) {
	      p.sendMessage(ChatColor.DARK_RED + Main.Config.getString("Messages.Warning.NoPermissions"));
	}
	
	

	
}
