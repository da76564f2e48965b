// Stand-in of the server API's EventPriority: handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
    NORMAL, HIGH
}
