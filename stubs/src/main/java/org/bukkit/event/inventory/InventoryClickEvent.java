// Stand-in of the server API's InventoryClickEvent: a click is cancelled when its result is DENY.
// A shift-click moves the clicked slot's item (the current item) instead of the cursor's.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends org.bukkit.event.Event {
    private final Player whoClicked;
    private final SlotType slotType;
    private final ItemStack cursor;
    private final ItemStack currentItem;
    private final boolean shiftClick;
    private final Inventory inventory;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(Player whoClicked, SlotType slotType, ItemStack cursor, ItemStack currentItem, boolean shiftClick, InventoryType view) {
        this.whoClicked = whoClicked;
        this.slotType = slotType;
        this.cursor = cursor;
        this.currentItem = currentItem;
        this.shiftClick = shiftClick;
        inventory = () -> view;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public SlotType getSlotType() {
        return slotType;
    }

    public ItemStack getCursor() {
        return cursor;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public boolean isShiftClick() {
        return shiftClick;
    }

    /** The view's top inventory: CRAFTING when the player has only its own inventory open. */
    public Inventory getInventory() {
        return inventory;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public boolean isCancelled() {
        return result == Result.DENY;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        result = cancelled ? Result.DENY : Result.DEFAULT;
    }
}
