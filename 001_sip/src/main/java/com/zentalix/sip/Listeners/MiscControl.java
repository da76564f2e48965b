/*
 * Blocks bow use, wheat use, fishing rods, lava and water bucket placement, and right-clicks on
 * brewing stands and enchanting tables for players who lack the matching SIP.Misc permission. Each
 * handler listens to the same PlayerInteractEvent on its own and reads its on/off flag from the
 * shared Main.Config. On refusal it cancels the event and sends a warning through Chat. Bow,
 * wheat, rod and buckets share the Control.Misc flag, while brewing and enchanting each have their
 * own flag.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class MiscControl implements Listener {
@EventHandler(priority = EventPriority.NORMAL )
	public void ControlBow(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	// Only the two right-click actions are checked, so left-clicking while holding a bow is never
	// blocked.
	if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.BOW && (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK))
			if (!player.hasPermission ("SIP.Misc.Bow")) {
				event.setCancelled(true);
				Chat.WarningBowMessage(player);
			}
			
		}

@EventHandler(priority = EventPriority.NORMAL )
	public void ControlBreeding(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	// There is no action check here, so any interaction while holding wheat is cancelled without
	// the permission, whether left or right click, in air or on a block.
	if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.WHEAT) {
		if (!player.hasPermission ("SIP.Misc.Breeding")) {
			event.setCancelled(true);
			Chat.WarningBreedingMessage(player);
		}
	}
	}

@EventHandler(priority = EventPriority.NORMAL )
	public void ControlRod(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	if (Main.Config.getBoolean("Control.Misc") && player.getItemInHand().getType() == Material.FISHING_ROD
			&& (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK ))
		if (!player.hasPermission ("SIP.Misc.FishingRod")) {
			event.setCancelled(true);
			// The fishing rod reuses the general tool warning rather than a rod-specific message.
			Chat.WarningToolMessage(player);
	}
	

}

@EventHandler(priority = EventPriority.NORMAL )
	public void ControlBuckets(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	if (Main.Config.getBoolean("Control.Misc")) {
		if (player.getItemInHand().getType() == Material.LAVA_BUCKET) {
			// Only RIGHT_CLICK_BLOCK counts, since a bucket is emptied onto a block, and both
			// bucket types send the block-place warning.
			if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
				if (!player.hasPermission ("SIP.Misc.LavaBucket")) {
					event.setCancelled(true);
					Chat.WarningPlaceMessage(player);
				}
					} else
						if (player.getItemInHand().getType() == Material.WATER_BUCKET) {
							if (event.getAction() == Action.RIGHT_CLICK_BLOCK)
							if (!player.hasPermission ("SIP.Misc.WaterBucket")) {
									event.setCancelled(true);
									Chat.WarningPlaceMessage(player);
								}
							}
						}
					}

@EventHandler(priority = EventPriority.NORMAL )
	public void ControlBrewing(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	// The null check keeps getType from being called when no block is attached to the event.
	if (Main.Config.getBoolean("Control.Brewing") && event.getAction() == Action.RIGHT_CLICK_BLOCK
			&& event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.BREWING_STAND)
				if (!player.hasPermission ("SIP.Misc.Brewing")) {
					event.setCancelled(true);
				Chat.WarningBrewMessage(player);
				}  
        	}


@EventHandler(priority = EventPriority.NORMAL )
	public void ControlEnchanting(PlayerInteractEvent event) {
	Player player = event.getPlayer();
	if (Main.Config.getBoolean("Control.Enchanting") && event.getAction() == Action.RIGHT_CLICK_BLOCK
			&& event.getClickedBlock() != null && event.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE)
				if (!player.hasPermission ("SIP.Misc.Enchanting")) {
					event.setCancelled(true);
				Chat.WarningEnchantMessage(player);
				}
          
        	}
}
