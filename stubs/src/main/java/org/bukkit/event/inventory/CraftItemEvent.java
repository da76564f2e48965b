// Stand-in of the server API's CraftItemEvent: taking a recipe's result from the result slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Recipe;

public class CraftItemEvent extends InventoryClickEvent {
    private final Recipe recipe;

    public CraftItemEvent(Recipe recipe, Player whoClicked) {
        super(whoClicked, SlotType.RESULT, null, null, false, InventoryType.CRAFTING);
        this.recipe = recipe;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
