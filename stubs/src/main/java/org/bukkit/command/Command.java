// Stand-in of the server API's Command, the type handed to command executors.
package org.bukkit.command;

public abstract class Command {
}
