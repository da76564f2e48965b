/*
 * Four independent PlayerInteractEvent handlers, each gating one held item behind a SIP.Misc node.
 * Each cancels the interaction and sends a Chat warning when the node is missing. They share no
 * state and never read the config file. Each keys on a different material in hand, so at most one
 * of them acts on a given event.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class MiscControl implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBow(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (player.getItemInHand().getType() == Material.BOW) {
            // Only right clicks are checked, so left-clicking with a bow is never cancelled.
            if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (!player.hasPermission("SIP.Misc.Bow")) {
                    event.setCancelled(true);
                    Chat.WarningBowMessage(player);
                }

            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBreeding(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        // Unlike the bow and rod handlers, no action filter applies here. Any interaction while
        // holding wheat without the node is cancelled, including left clicks on blocks or air.
        if (player.getItemInHand().getType() == Material.WHEAT) {
            if (player.hasPermission("SIP.Misc.Breeding")) {

            } else {
                event.setCancelled(true);
                Chat.WarningBreedingMessage(player);
            }
        }

    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlRod(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (player.getItemInHand().getType() == Material.FISHING_ROD) {
            if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (!player.hasPermission("SIP.Misc.FishingRod")) {
                    event.setCancelled(true);
                    // The rod reuses the tool warning rather than a bow-style message.
                    Chat.WarningToolMessage(player);
                }
            }
        }
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void ControlBuckets(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        if (player.getItemInHand().getType() == Material.LAVA_BUCKET) {
            // Only right-clicking a block is checked, so a right click into the air with a bucket
            // is not cancelled here.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (!player.hasPermission("SIP.Misc.LavaBucket")) {
                    event.setCancelled(true);
                    // Both bucket branches reuse the block-place warning.
                    Chat.WarningPlaceMessage(player);
                }
            }
        } else if (player.getItemInHand().getType() == Material.WATER_BUCKET) {
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (!player.hasPermission("SIP.Misc.WaterBucket")) {
                    event.setCancelled(true);
                    Chat.WarningPlaceMessage(player);
                }
            }
        }
    }
}
