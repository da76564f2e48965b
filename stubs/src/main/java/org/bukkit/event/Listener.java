// Stand-in of the server API's Listener marker.
package org.bukkit.event;

public interface Listener {
}
