/*
 * Blocks breaking any block while the player holds a guarded tool whose material permission they
 * lack. The held item is read once as a numeric type ID. It is then compared in 25 separate
 * blocks, grouped as axe, pick, spade, hoe and sword. Each block is gated by its group's config
 * switch and one SIP node. A matching block cancels the break and sends a Chat warning. The type
 * of the broken block is never looked at.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class ItemControl implements Listener {

    /**
     * Runs at NORMAL priority on the same BlockBreakEvent that BlockBreakControl handles later at
     * HIGH. Both can cancel, and each sends its own message.
     */
    @EventHandler(priority = EventPriority.NORMAL)
    public void onItemInHand(BlockBreakEvent event) {
        Player player = event.getPlayer();
        // An empty hand holds AIR, whose ID is none of those below, so breaking by hand is never
        // stopped here.
        ItemStack item = player.getItemInHand();
        int itemtype = item.getTypeId();
//Axe Checks
        if(Main.Config.getBoolean("Control.Axe", true)){
            // A default of true is passed, so an absent Control.Axe key counts as enabled. The
            // switch is read again in every block rather than once.
            if(!player.hasPermission("SIP.Axe.Wood")){
                // Each node pairs with exactly one type ID, and all 25 IDs in this method are
                // distinct. So at most one block cancels the event, and at most one message is
                // sent per break.
                if(itemtype == 271){
                    event.setCancelled(true);
                    // No later block resets this, since every block only ever sets cancelled to
                    // true.
                    Chat.WarningToolMessage(player);
                }
            }
        }

// All five axe blocks share the Control.Axe key, so setting it to false lifts every axe check at
// once. The nodes still apply when it is true.
if(Main.Config.getBoolean("Control.Axe", true)){
            if(!player.hasPermission("SIP.Axe.Stone")){
                if(itemtype == 275){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Axe", true)){
            if(!player.hasPermission("SIP.Axe.Iron")){
                if(itemtype == 258){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Axe", true)){
            if(!player.hasPermission("SIP.Axe.Gold")){
                if(itemtype == 286){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Axe", true)){
            if(!player.hasPermission("SIP.Axe.Diamond")){
                if(itemtype == 279){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }
//Pick Checks
        if(Main.Config.getBoolean("Control.Pick", true)){
            // Pick blocks follow Control.Pick. Without the matching node, the player cannot break
            // any block at all while holding that ID, not just certain blocks.
            if(!player.hasPermission("SIP.Pick.Wood")){
                if(itemtype == 270){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

// Same shape as the wood pick block. Only the node and ID differ.
if(Main.Config.getBoolean("Control.Pick", true)){
            if(!player.hasPermission("SIP.Pick.Stone")){
                if(itemtype == 274){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Pick", true)){
            if(!player.hasPermission("SIP.Pick.Iron")){
                if(itemtype == 257){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Pick", true)){
            if(!player.hasPermission("SIP.Pick.Gold")){
                if(itemtype == 285){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Pick", true)){
            if(!player.hasPermission("SIP.Pick.Diamond")){
                if(itemtype == 278){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

//Shovel Checks
        if(Main.Config.getBoolean("Control.Spade", true)){
            // Spade is the name used in both the config key and the nodes, for example
            // SIP.Spade.Iron.
            if(!player.hasPermission("SIP.Spade.Wood")){
                if(itemtype == 269){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Spade", true)){
            if(!player.hasPermission("SIP.Spade.Stone")){
                if(itemtype == 273){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

// Holding ID 256 without SIP.Spade.Iron, with Control.Spade true or absent, cancels the break and
// sends the tool warning.
if(Main.Config.getBoolean("Control.Spade", true)){
            if(!player.hasPermission("SIP.Spade.Iron")){
                if(itemtype == 256){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Spade", true)){
            if(!player.hasPermission("SIP.Spade.Gold")){
                if(itemtype == 284){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Spade", true)){
            if(!player.hasPermission("SIP.Spade.Diamond")){
                if(itemtype == 277){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

//Hoe Checks
        if(Main.Config.getBoolean("Control.Hoe", true)){
            // Hoe blocks are gated by Control.Hoe and follow the same pattern as the other tools.
            if(!player.hasPermission("SIP.Hoe.Wood")){
                if(itemtype == 290){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Hoe", true)){
            if(!player.hasPermission("SIP.Hoe.Stone")){
                if(itemtype == 291){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Hoe", true)){
            if(!player.hasPermission("SIP.Hoe.Iron")){
                if(itemtype == 292){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Hoe", true)){
            if(!player.hasPermission("SIP.Hoe.Gold")){
                // The IDs in this group are compared as listed, each against its own node.
                if(itemtype == 294){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Hoe", true)){
            if(!player.hasPermission("SIP.Hoe.Diamond")){
                if(itemtype == 293){
                    event.setCancelled(true);
                    Chat.WarningToolMessage(player);
                }
            }
        }

//Sword Checks
        if(Main.Config.getBoolean("Control.Sword", true)){
            // Sword blocks also run on block breaks. Without a sword node the player cannot break
            // blocks while holding that sword, and the damage warning is sent instead of the tool
            // warning.
            if(!player.hasPermission("SIP.Sword.Wood")){
                if(itemtype == 268){
                    event.setCancelled(true);
                    // This is the same message WeaponControl sends when it cancels a hit.
                    Chat.WarningDamageMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Sword", true)){
            if(!player.hasPermission("SIP.Sword.Stone")){
                if(itemtype == 272){
                    event.setCancelled(true);
                    Chat.WarningDamageMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Sword", true)){
            if(!player.hasPermission("SIP.Sword.Iron")){
                if(itemtype == 267){
                    event.setCancelled(true);
                    Chat.WarningDamageMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Sword", true)){
            if(!player.hasPermission("SIP.Sword.Gold")){
                if(itemtype == 283){
                    event.setCancelled(true);
                    Chat.WarningDamageMessage(player);
                }
            }
        }

if(Main.Config.getBoolean("Control.Sword", true)){
            if(!player.hasPermission("SIP.Sword.Diamond")){
                // This is the last check. If no ID matched, the event passes on unchanged to later
                // handlers.
                if(itemtype == 276){
                    event.setCancelled(true);
                    Chat.WarningDamageMessage(player);
                }
            }
        }


 }

}
