/*
 * Sends each plugin warning to a player as dark red text, with the wording taken from a key under
 * Messages.Warning in the shared Main.Config. Every method reads its key at call time, so edits
 * picked up by a config reload show on the next warning. The config must be loaded first, or
 * Main.Config is null.
 */
package com.zentalix.sip.Util;

import com.zentalix.sip.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Chat {
	
	public static void ArmourMessage(Player player) {
		// If the key is missing from both the file and the jar defaults, getString returns null
		// and the player sees the literal text null after the colour code.
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Armour")));		
	}
	public static void WarningBreakMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.BlockBreak")));		
	}
	public static void WarningPlaceMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.BlockPlace")));		
	}
	public static void WarningDamageMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Damage")));		
	}
	public static void WarningBowMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Misc.Bow")));		
	}
	public static void WarningBreedingMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Misc.Breeding")));		
	}
	public static void WarningToolMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Tool")));		
	}
	public static void WarningCraftMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Craft")));		
	}
	public static void noPermissionMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.NoPermissions")));
	}
	public static void WarningBrewMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Misc.Brewing")));		
	}
	
	public static void WarningEnchantMessage(Player player) {
		player.sendMessage(ChatColor.DARK_RED + (Main.Config.getString("Messages.Warning.Misc.Enchanting")));		
	}
}
