// Stand-in of the permission bridge's Economy service type, which the plug-in only names.
package net.milkbowl.vault.economy;

public interface Economy {
}
