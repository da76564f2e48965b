// Stand-in of the server API's InventoryClickEvent: a click is cancelled when its result is DENY.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends org.bukkit.event.Event {
    private final Player whoClicked;
    private final SlotType slotType;
    private final ItemStack cursor;
    private Result result = Result.DEFAULT;

    public InventoryClickEvent(Player whoClicked, SlotType slotType, ItemStack cursor) {
        this.whoClicked = whoClicked;
        this.slotType = slotType;
        this.cursor = cursor;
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
