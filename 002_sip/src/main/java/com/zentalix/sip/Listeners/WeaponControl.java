/*
 * Cancels a hit dealt directly by a player whose held item falls in a guarded group (axe, pick,
 * shovel or sword) or who holds nothing, when the matching SIP.Damage node is missing. Only
 * EntityDamageByEntityEvent with a Player damager is looked at. The held item is read once as a
 * type ID. All five groups are tested in turn. The ID lists don't overlap, and the fist test needs
 * AIR, so at most one warning is sent per hit. No config switch is consulted.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Util.Chat;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class WeaponControl implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onEntityDamage(EntityDamageEvent event) {
        //Entity Permission Event Check
        if (event instanceof EntityDamageByEntityEvent) {
            EntityDamageByEntityEvent entEvent = (EntityDamageByEntityEvent) event;

            // Any other damager skips every check, and the hit goes ahead.
            if (entEvent.getDamager() instanceof Player) {
                Player player = (Player) entEvent.getDamager();

                // One read of the held item's ID serves all four ID groups. The fist group
                // compares the material instead.
                int item = player.getItemInHand().getTypeId();

                //Disabling Axe damage
                if (!player.hasPermission("SIP.Damage.Axe")) {

                    // For example, a damager without SIP.Damage.Axe who holds ID 258 gets the
                    // warning and the hit is cancelled. With the node, the ID test is never
                    // reached.
                    if (item == 279 || item == 286 || item == 258 || item == 275 || item == 271) {

                        Chat.WarningDamageMessage(player);
                        // Cancelling is only ever set to true, so a later group cannot undo it.
                        event.setCancelled(true);

                    }
                }
                //Pick Damage Disable
                if (event instanceof EntityDamageByEntityEvent) {
                    if (entEvent.getDamager() instanceof Player) {

                        if (!player.hasPermission("SIP.Damage.Pick")) {

                            if (item == 278 || item == 285 || item == 257 || item == 274 || item == 270) {

                                Chat.WarningDamageMessage(player);
                                event.setCancelled(true);

                            }
                        }
                    }
                    //Preventing Shovel Damage
                    if (event instanceof EntityDamageByEntityEvent) {
                        if (entEvent.getDamager() instanceof Player) {
                            // The node here is SIP.Damage.Shovel, not Spade as in ItemControl.
                            if (!player.hasPermission("SIP.Damage.Shovel")) {

                                if (item == 277 || item == 284 || item == 256 || item == 273 || item == 269) {

                                    Chat.WarningDamageMessage(player);
                                    event.setCancelled(true);

                                }
                            }
                        }

                        //Preventing Sword Damage
                        if (event instanceof EntityDamageByEntityEvent) {
                            if (entEvent.getDamager() instanceof Player) {
                                if (!player.hasPermission("SIP.Damage.Sword")) {

                                    if (item == 276 || item == 283 || item == 267 || item == 272 || item == 268) {

                                        Chat.WarningDamageMessage(player);
                                        event.setCancelled(true);

                                    }
                                }
                                //Punching
                                if (entEvent.getDamager() instanceof Player) {
                                    if (!player.hasPermission("SIP.Damage.Fist")) {
                                        // An empty hand reports AIR, so this only catches
                                        // bare-handed hits.
                                        if (player.getItemInHand().getType().equals(Material.AIR)) {
                                            Chat.WarningDamageMessage(player);
                                            event.setCancelled(true);
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
