// Stand-in of the server API's JavaPlugin: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private String name;
    private String version;
    private boolean enabled;

    /** Called by the server before onEnable, with the plugin.yml's name and version. */
    public void init(Server server, String name, String version) {
        this.server = server;
        this.name = name;
        this.version = version;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** A file packed in the plug-in's jar, or null. */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
