package com.zentalix.sip.Listeners;

import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Blocks putting armour into armour slots, keyed on the cursor item's numeric type ID.
 */
public class ArmourControl implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) {
        // Matches the slot type by enum name string, so any slot type without one of these four
        // names is ignored.
        if (event.getSlotType().name().equals("HELMET") || event.getSlotType().name().equals("ARMOR") || event.getSlotType().name().equals("LEGGINGS") || event.getSlotType().name().equals("BOOTS")) {
            // Only the item held on the cursor is checked, not the item already in the slot.
            if (event.getCursor() != null) {
                // The cast assumes the clicker is always a Player.
                Player player = (Player) event.getWhoClicked();
                int item;
                item = event.getCursor().getTypeId();


                // Each material group is tested on its own. An ID belongs to at most one group, so
                // a click gets at most one message and one cancel.
                if (!player.hasPermission("SIP.Armour.Leather")) {
                    if (item == 298 || item == 299 || item == 300 || item == 301 ) {
                        Chat.ArmourMessage(player);
                        event.setCancelled(true);
                    }
                }
                if (!player.hasPermission("SIP.Armour.Iron")){
                    if (item == 306 || item == 307 || item == 308 || item == 309) {
                        Chat.ArmourMessage(player);
                        event.setCancelled(true);
                    }
                }
                if (!player.hasPermission("SIP.Armour.Gold")){
                    if (item == 314 || item == 315 || item == 316 || item == 317) {
                        Chat.ArmourMessage(player);
                        event.setCancelled(true);
                    }
                }
                if (!player.hasPermission("SIP.Armour.Chainmail")){
                    if (item == 302 || item == 303 || item == 304 || item == 305) {
                        Chat.ArmourMessage(player);
                        event.setCancelled(true);
                    }
                }
                if (!player.hasPermission("SIP.Armour.Diamond")){
                    if (item == 310 || item == 311 || item == 312 || item == 313) {
                        Chat.ArmourMessage(player);
                        event.setCancelled(true);
                    }
                }
            }

        }
    }
}
