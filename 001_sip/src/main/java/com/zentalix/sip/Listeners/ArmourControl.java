package com.zentalix.sip.Listeners;

import com.zentalix.sip.Main;
import com.zentalix.sip.Util.Chat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("unused")
public class ArmourControl implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL )
	public void onInventoryClick(InventoryClickEvent event) {
		// Two checks must both pass: the Control.Armour flag, and a click on one of the four
		// armour slot types, matched by enum name, or a shift-click in the player's own inventory,
		// which moves the clicked item itself into a free armour slot unless it is taken out of one.
		boolean shiftedIn = event.isShiftClick() && event.getInventory().getType() == InventoryType.CRAFTING && !event.getSlotType().name().equals("ARMOR");
		if (Main.Config.getBoolean("Control.Armour"))
			if (shiftedIn || event.getSlotType().name().equals("HELMET") || event.getSlotType().name().equals("ARMOR") || event.getSlotType().name().equals("LEGGINGS") || event.getSlotType().name().equals("BOOTS")) {
				// On a plain click, checks the item on the cursor, which is the one being put into the
				// slot, not the item already in it.
				ItemStack moved = shiftedIn ? event.getCurrentItem() : event.getCursor();
				if (moved != null) {
					Player player = (Player) event.getWhoClicked();
					int item = moved.getTypeId();
						// Each permission covers four item IDs and the groups don't overlap, so at
						// most one check cancels the click and only one message is sent.
						if (!player.hasPermission("SIP.Armour.Leather") && (item == 298 || item == 299 || item == 300 || item == 301)) {
							Chat.ArmourMessage(player);
							event.setCancelled(true);
						}
						
					if (!player.hasPermission("SIP.Armour.Iron") && (item == 306 || item == 307 || item == 308 || item == 309)) {
							Chat.ArmourMessage(player);
							event.setCancelled(true);
						}
					
					if (!player.hasPermission("SIP.Armour.Gold") && (item == 314 || item == 315 || item == 316 || item == 317)) {
							Chat.ArmourMessage(player);
							event.setCancelled(true);
						}
					
					if (!player.hasPermission("SIP.Armour.Chainmail") && (item == 302 || item == 303 || item == 304 || item == 305)) {
							Chat.ArmourMessage(player);
							event.setCancelled(true);
						}
					
					if (!player.hasPermission("SIP.Armour.Diamond") && (item == 310 || item == 311 || item == 312 || item == 313)) {
							Chat.ArmourMessage(player);
							event.setCancelled(true);
						}
					}
				}
	}
}
