// Stand-in of the server API's inventory slot types.
package org.bukkit.event.inventory;

public final class InventoryType {
    public enum SlotType {
        ARMOR, CONTAINER, RESULT
    }
}
