// Stand-in of the server API's inventory types: the player's own inventory (CRAFTING), a chest,
// and the slot types.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, CRAFTING;

    public enum SlotType {
        ARMOR, CONTAINER, RESULT
    }
}
