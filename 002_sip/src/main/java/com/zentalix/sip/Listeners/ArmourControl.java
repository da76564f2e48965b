package com.zentalix.sip.Listeners;

import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

/**
 * Blocks putting armour into armour slots, keyed on the moved item's numeric type ID.
 */
public class ArmourControl implements Listener {

    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryClick(InventoryClickEvent event) {
        // A shift-click in the player's own inventory moves the clicked item itself into a free
        // armour slot, unless it is taken out of one.
        boolean shiftedIn = event.isShiftClick() && event.getInventory().getType() == InventoryType.CRAFTING && !event.getSlotType().name().equals("ARMOR");
        // Otherwise matches the slot type by enum name string, so any slot type without one of
        // these four names is ignored.
        if (shiftedIn || event.getSlotType().name().equals("HELMET") || event.getSlotType().name().equals("ARMOR") || event.getSlotType().name().equals("LEGGINGS") || event.getSlotType().name().equals("BOOTS")) {
            // A plain click puts the item held on the cursor into the slot; the item already in the
            // slot is not checked.
            ItemStack moved = shiftedIn ? event.getCurrentItem() : event.getCursor();
            if (moved != null) {
                // The cast assumes the clicker is always a Player.
                Player player = (Player) event.getWhoClicked();
                int item = moved.getTypeId();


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
