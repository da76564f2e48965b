// Stand-in of the server API's Block: only its numeric type id.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
    private final int typeId;

    public Block(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public Material getType() {
        return Material.getMaterial(typeId);
    }
}
