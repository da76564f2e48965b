// Stand-in of the usage-statistics client: no statistics server can be reached here, so start()
// only logs what it would report.
package com.zentalix.sip;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class Metrics {
    private final Plugin plugin;

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public void start() {
        Logger.getLogger("Minecraft").info("[Metrics] would report " + plugin + " (no statistics server here)");
    }
}
