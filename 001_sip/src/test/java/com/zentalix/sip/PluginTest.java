package com.zentalix.sip;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Runs the 001_sip plug-in (target/classes, with its plugin.yml) in the stand-in server, as the README's start does. */
public class PluginTest {
    static final File CONFIG = new File("plugins/SimpleItemPermissions/Config.yml");

    @Before
    public void freshServerFolder() {
        // Without this, a file left by an earlier test would be read at start instead of the
        // defaults being written.
        CONFIG.delete();
    }

    /**
     * With vault false the server starts without the permission bridge. Each argument becomes one
     * console line, and everything printed while they run is returned, decoded as UTF-8 because
     * colour codes use the section sign.
     */
    static String run(boolean vault, String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new StandInServer(new PrintStream(bytes, true, "UTF-8"), vault, Collections.singletonList("classes"))
                .console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return bytes.toString("UTF-8");
    }

    /** What the server prints: event outcomes, and player messages behind the dark red prefix. */
    static String printed(String... lines) {
        // Example: "[Steve] You can not Break that block" becomes "[Steve] " + DARK_RED + the
        // text. Outcome lines contain no "] " and stay unchanged, and the added final newline
        // matches the one println writes after the last line.
        return String.join("\n", lines).replace("] ", "] " + ChatColor.DARK_RED) + "\n";
    }

    /**
     * Comparing parsed maps ignores key order, layout and comment lines.
     */
    static Object yaml(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return new Yaml().load(in);
        }
    }

    @Test
    public void startWritesTheDefaultsAndJoinsTheListenersOf002() throws Exception {
        String out = run(true, "break Steve 4", "craft Steve 5");

        // The written file must equal the defaults bundled in classes.
        assertEquals(yaml(new File("classes/Config.yml")), yaml(CONFIG));
        assertEquals(printed("[Steve] You can not Break that block", "BlockBreakEvent: cancelled",
                "[Steve] You can not Craft that item", "CraftItemEvent: cancelled"), out);
    }

    @Test
    public void withoutVaultThePluginIsDisabledAndEnforcesNothing() throws Exception {
        assertEquals(printed("InventoryClickEvent: allowed"), run(false, "click Steve ARMOR 306"));
    }

    @Test
    public void armourNeedsItsMaterialNode() throws Exception {
        // The shift-click from the container is refused just like the direct armour-slot click.
        // The click passes only after SIP.Armour.Iron is granted.
        assertEquals(printed("[Steve] You can not Wear that Armour Type", "InventoryClickEvent: cancelled",
                "[Steve] You can not Wear that Armour Type", "InventoryClickEvent: cancelled", "InventoryClickEvent: allowed"),
                run(true, "click Steve ARMOR 306", "shift-click Steve CONTAINER 306", "perm Steve SIP.Armour.Iron", "click Steve ARMOR 306"));
    }

    @Test
    public void miscItemsNeedTheirNodes() throws Exception {
        // The held ids are the stub's named materials 261 BOW, 296 WHEAT, 346 FISHING_ROD, 327
        // LAVA_BUCKET and 326 WATER_BUCKET. Wheat is refused on a left click, and both buckets
        // draw the place warning on block 2.
        assertEquals(printed(
                "[Steve] You can not use a Bow", "PlayerInteractEvent: cancelled",
                "PlayerInteractEvent: allowed",
                "[Steve] You can not Breed Animals", "PlayerInteractEvent: cancelled",
                "[Steve] You can not use that tool", "PlayerInteractEvent: cancelled",
                "[Steve] You can not Place that block", "PlayerInteractEvent: cancelled",
                "[Steve] You can not Place that block", "PlayerInteractEvent: cancelled"),
                run(true, "hold Steve 261", "interact Steve RIGHT_CLICK_AIR", "perm Steve SIP.Misc.Bow", "interact Steve RIGHT_CLICK_AIR",
                        "hold Steve 296", "interact Steve LEFT_CLICK_AIR",
                        "hold Steve 346", "interact Steve RIGHT_CLICK_AIR",
                        "hold Steve 327", "interact Steve RIGHT_CLICK_BLOCK 2",
                        "hold Steve 326", "interact Steve RIGHT_CLICK_BLOCK 2"));
    }

    @Test
    public void brewingStandAndEnchantingTableNeedTheirNodes() throws Exception {
        // 117 and 116 are the stub's BREWING_STAND and ENCHANTMENT_TABLE, clicked with the empty
        // starting hand. Each passes once its own node is granted.
        assertEquals(printed(
                "[Steve] You can not use a Brewing Stand", "PlayerInteractEvent: cancelled",
                "[Steve] You can not use an Enchanting Table", "PlayerInteractEvent: cancelled",
                "PlayerInteractEvent: allowed", "PlayerInteractEvent: allowed"),
                run(true, "interact Steve RIGHT_CLICK_BLOCK 117", "interact Steve RIGHT_CLICK_BLOCK 116",
                        "perm Steve SIP.Misc.Brewing", "perm Steve SIP.Misc.Enchanting",
                        "interact Steve RIGHT_CLICK_BLOCK 117", "interact Steve RIGHT_CLICK_BLOCK 116"));
    }

    @Test
    public void controlFlagsSetFalseInConfigYmlSwitchTheirChecksOffAndEditedMessagesShow() throws Exception {
        // Written before start, so these settings are read rather than overwritten. BlockBreak is
        // not listed and keeps its default, which is why the break is still refused.
        CONFIG.getParentFile().mkdirs();
        Files.write(CONFIG.toPath(), ("Control:\n  Armour: false\n  Misc: false\n  Brewing: false\n  Enchanting: false\n"
                + "Messages:\n  Warning:\n    BlockBreak: Not yours\n").getBytes(StandardCharsets.UTF_8));

        // hold Steve 0 empties the hand, so the block clicks do not also test the bow held before.
        assertEquals(printed("InventoryClickEvent: allowed", "PlayerInteractEvent: allowed", "PlayerInteractEvent: allowed",
                "PlayerInteractEvent: allowed", "[Steve] Not yours", "BlockBreakEvent: cancelled"),
                run(true, "click Steve ARMOR 306", "hold Steve 261", "interact Steve RIGHT_CLICK_AIR", "hold Steve 0", "interact Steve RIGHT_CLICK_BLOCK 117",
                        "interact Steve RIGHT_CLICK_BLOCK 116", "break Steve 4"));
    }

    @Test
    public void stopWritesTheConfigBack() throws Exception {
        StandInServer server = new StandInServer(new PrintStream(new ByteArrayOutputStream()), true, Collections.singletonList("classes"));
        // Deleted after start wrote it, so the file compared below comes from stop.
        CONFIG.delete();
        server.run("stop");

        assertEquals(yaml(new File("classes/Config.yml")), yaml(CONFIG));
    }
}
