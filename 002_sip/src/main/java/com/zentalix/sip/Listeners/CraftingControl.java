/*
 * Denies a craft when Control.Craft is on and the crafter lacks SIP.Craft.<id>, where id is the
 * numeric type ID of the recipe's result. It denies by setting the event result to DENY rather
 * than by cancelling.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftingControl implements Listener{
    @EventHandler(priority = EventPriority.NORMAL)
    public void onInventoryCraft(CraftItemEvent event) {
        Player player = (Player) event.getWhoClicked();
        Event.Result result = event.getResult();
        // The ID comes from the recipe, not the clicked slot, so a result with ID 5 needs
        // SIP.Craft.5 whatever the grid holds.
        int id = event.getRecipe().getResult().getTypeId();

        if (result != null) {

            if (Main.Config.getBoolean("Control.Craft")) {

            if (!player.hasPermission("SIP.Craft." + id)) {
                // The warning is sent after the deny, and only when the permission is missing.
                event.setResult(Event.Result.DENY);

                Chat.WarningCraftMessage(player);
            }
        }
        }
 }
}
