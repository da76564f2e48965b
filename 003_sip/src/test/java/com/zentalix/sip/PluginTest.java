package com.zentalix.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

/** Runs the 003_sip plug-in (target/classes, with its plugin.yml) in the stand-in server, as the README's start does. */
public class PluginTest {
    static final File CONFIG = new File("plugins/SimpleItemPermissions/Config.yml");

    @Before
    public void freshServerFolder() {
        CONFIG.delete();
    }

    static String run(boolean vault, String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new StandInServer(new PrintStream(bytes, true, "UTF-8"), vault, Collections.singletonList("classes"))
                .console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return bytes.toString("UTF-8");
    }

    static final ChatColor RED = ChatColor.RED;
    static final ChatColor DARK_RED = ChatColor.DARK_RED;

    /** What the server prints: event outcomes and player messages, a line each. */
    static String printed(String... lines) {
        return String.join("\n", lines) + "\n";
    }

    /** Starts the server, with Alex holding SIP.Admin.Reload. */
    static StandInServer start(ByteArrayOutputStream bytes) throws Exception {
        StandInServer server = new StandInServer(new PrintStream(bytes, true, "UTF-8"), true, Collections.singletonList("classes"));
        // The perm line prints nothing, so the output callers capture starts with their own
        // commands.
        server.run("perm Alex SIP.Admin.Reload");
        return server;
    }

    static String configText() throws Exception {
        return new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void reloadCreatesTheConfigWithItsHeaderAndDefaultsWhenMissing() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StandInServer server = start(bytes);
        // Deleted after start wrote it, so the reload finds no file and takes the create path,
        // which prints two lines.
        CONFIG.delete();
        server.run("cmd Alex SIPReload");

        assertEquals(printed("[Alex] " + RED + "Config Doesn't exist creating Config!", "[Alex] " + RED + "Config Created!"), bytes.toString("UTF-8"));
        assertTrue(configText(), configText().startsWith("# Main SimpleItemPermissions Config.\nControl:\n  BlockBreak: true\n"));
        // Four spaces deep, because NoPermissions is nested under Messages and Warning.
        assertTrue(configText(), configText().contains("    NoPermissions: You do not have enough permissions\n"));
    }

    @Test
    public void reloadLoadsEditsFromTheFile() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StandInServer server = start(bytes);
        // The file written at start is edited in place, so only the reload can carry the new text
        // into the break warning.
        Files.write(CONFIG.toPath(), configText().replace("You can not Break that block", "Not yours").getBytes(StandardCharsets.UTF_8));
        server.run("cmd Alex SIPReload");
        server.run("break Steve 4");

        assertEquals(printed("[Alex] " + RED + "Config Reloaded!", "[Steve] " + DARK_RED + "Not yours", "BlockBreakEvent: cancelled"),
                bytes.toString("UTF-8"));
    }

    @Test
    public void reloadWithoutTheNodeGetsTheNoPermissionWarningFromTheFileLoadedAtStart() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // The refusal shows this text although no reload runs, so it was read at start.
        Files.write(CONFIG.toPath(), "Messages:\n  Warning:\n    NoPermissions: Ask an admin\n".getBytes(StandardCharsets.UTF_8));

        assertEquals(printed("[Steve] " + DARK_RED + "Ask an admin"), run(true, "cmd Steve SIPReload"));
    }

    @Test
    public void reloadFromTheConsoleShowsTheUsage() throws Exception {
        // The console gets the command's usage text, with no colour code.
        assertEquals(printed("[console] /SIPReload"), run(true, "cmd console SIPReload"));
    }

    @Test
    public void withoutVaultNothingIsRegistered() throws Exception {
        // Alex is an operator and so holds every node in the stub Player. The unknown command
        // therefore shows that nothing was registered, not that Alex was refused.
        assertEquals(printed("Unknown command: SIPReload", "BlockBreakEvent: allowed"),
                run(false, "op Alex", "cmd Alex SIPReload", "hold Steve 278", "break Steve 1"));
    }

    @Test
    public void startWritesTheDefaultsAndBlocksAreCheckedOnceThroughBlockControlAndTheListenersOf002Enforce() throws Exception {
        // With the defaults, block 4 fails both the break and the place check, and item 5 fails
        // crafting. Each refusal prints one warning.
        String out = run(true, "break Steve 4", "place Steve 4", "craft Steve 5");

        assertEquals(printed("[Steve] " + DARK_RED + "You can not Break that block", "BlockBreakEvent: cancelled",
                "[Steve] " + DARK_RED + "You can not Place that block", "BlockPlaceEvent: cancelled",
                "[Steve] " + DARK_RED + "You can not Craft that item", "CraftItemEvent: cancelled"), out);
        // Also checks that start itself writes the header.
        assertTrue(configText(), configText().startsWith("# Main SimpleItemPermissions Config.\nControl:\n  BlockBreak: true\n"));
    }
}
