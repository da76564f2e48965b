/*
 * Cancels a block break when the Control.BlockBreak setting is on and the breaker lacks the node
 * built from the block's type ID, then sends the break warning. Runs at HIGH priority, so it sees
 * the event after NORMAL handlers such as ItemControl.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakControl implements Listener {
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockBreak(BlockBreakEvent event){
        Player player = event.getPlayer();
        int block = event.getBlock().getTypeId(); 
        // No default argument is passed, so a missing key falls back to the bundled defaults and
        // then to false, which leaves the check off.
        if(Main.Config.getBoolean("Control.BlockBreak")) {
            // For example, a block with type ID 4 needs SIP.Break.4.
            if(!player.hasPermission("SIP.Break." + block)){ 
                event.setCancelled(true);
                Chat.WarningBreakMessage(player);
            }
        } else if (player.isOp()){ }
            //just saying what OPs can break. I know this code isn't needed.
    }
}
