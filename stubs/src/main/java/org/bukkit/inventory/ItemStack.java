// Stand-in of the server API's ItemStack: only its numeric type id (0 is an empty hand).
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
    private final int typeId;

    public ItemStack(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public Material getType() {
        return Material.getMaterial(typeId);
    }
}
