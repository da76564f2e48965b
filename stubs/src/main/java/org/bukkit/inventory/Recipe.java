// Stand-in of the server API's Recipe: what it makes.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
