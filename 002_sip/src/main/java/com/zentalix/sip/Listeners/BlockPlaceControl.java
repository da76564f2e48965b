/*
 * Cancels a block placement when the Control.BlockPlace setting is on and the placer lacks the
 * node built from the placed block's type ID, then sends the place warning. Runs at HIGH priority.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceControl implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockPlace(BlockPlaceEvent event){
        Player player = event.getPlayer();
        int block = event.getBlock().getTypeId();
        // With no default argument, a missing key uses the bundled defaults and then false.
        if(Main.Config.getBoolean("Control.BlockPlace")) {
            // For example, placing type ID 20 needs SIP.Place.20.
            if (!player.hasPermission("SIP.Place." + block )){
                event.setCancelled(true);
                Chat.WarningPlaceMessage(player);
            }
        } else if (player.isOp()){ }
            //just saying what OPs can place. I know this code isn't needed.
    }
}
