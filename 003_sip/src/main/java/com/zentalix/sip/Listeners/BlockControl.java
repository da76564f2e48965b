/*
 * Cancels block breaking and placing by players who lack a permission for that block type, and
 * warns them in chat. Each check only applies while the matching config flag, Control.BlockBreak
 * or Control.BlockPlace, is on. Both handlers read the shared Main.Config on every event, so a
 * reload takes effect at once.
 */
package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockControl implements Listener
{
    /**
     * HIGH priority runs after LOWEST, LOW and NORMAL handlers.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockBreak(BlockBreakEvent event)
    {
     Player player = event.getPlayer();
     // The permission node uses the numeric type id, so breaking a block of id 1 needs
     // SIP.Break.1.
     int block = event.getBlock().getTypeId();

        if(Main.Config.getBoolean("Control.BlockBreak") && !player.hasPermission("SIP.Break." + block))
        {

        event.setCancelled(true);
         Chat.WarningBreakMessage(player);
        }
        else if(player.isOp()){}
}
    @EventHandler(priority = EventPriority.HIGH)
    public void onBlockPlace(BlockPlaceEvent event)
    {
        Player player = event.getPlayer();
        // Placing a block of id 4 needs SIP.Place.4.
        int block = event.getBlock().getTypeId();

        if(Main.Config.getBoolean("Control.BlockPlace") && !player.hasPermission("SIP.Place." + block ))
        {
        event.setCancelled(true);
        Chat.WarningPlaceMessage(player);
        }
        else if(player.isOp()){}

    }
}
