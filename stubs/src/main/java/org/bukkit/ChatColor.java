// Stand-in of the server API's chat colours: each prints as the section sign and its colour code.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
