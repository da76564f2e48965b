// Stand-in of the server API's materials: one shared instance per numeric id, named constants for
// the ids the plug-in compares against, and an unnamed instance for any other id.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public final class Material {
    private static final Map<Integer, Material> BY_ID = new HashMap<>();

    public static final Material AIR = getMaterial(0);
    public static final Material ENCHANTMENT_TABLE = getMaterial(116);
    public static final Material BREWING_STAND = getMaterial(117);
    public static final Material BOW = getMaterial(261);
    public static final Material WHEAT = getMaterial(296);
    public static final Material WATER_BUCKET = getMaterial(326);
    public static final Material LAVA_BUCKET = getMaterial(327);
    public static final Material FISHING_ROD = getMaterial(346);

    private Material() {
    }

    public static Material getMaterial(int id) {
        return BY_ID.computeIfAbsent(id, key -> new Material());
    }
}
