// Stand-in of the server API's Plugin type; every plug-in here is a JavaPlugin.
package org.bukkit.plugin;

public interface Plugin {
}
