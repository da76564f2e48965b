// Stand-in of the permission bridge's Permission service: answers from the player's own permissions.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
    public boolean has(Player player, String permission) {
        return player.hasPermission(permission);
    }
}
