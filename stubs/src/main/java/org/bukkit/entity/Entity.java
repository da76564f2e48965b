// Stand-in of the server API's Entity.
package org.bukkit.entity;

public interface Entity {
}
