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

/** Runs the 002_sip plug-in (target/classes, with its plugin.yml) in the stand-in server, as the README's start does. */
public class PluginTest {
    static final File CONFIG = new File("plugins/SimpleItemPermissions/Config.yml");

    @Before
    public void freshServerFolder() {
        // Removes the file an earlier test wrote, so start writes the defaults again.
        CONFIG.delete();
    }

    static String run(String... lines) throws Exception {
        return run(true, lines);
    }

    /**
     * Each call starts its own server and runs the lines in order from a console reader. The
     * output is decoded as UTF-8, which the section sign in colour codes needs.
     */
    static String run(boolean vault, String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new StandInServer(new PrintStream(bytes, true, "UTF-8"), vault, Collections.singletonList("classes"))
                .console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return bytes.toString("UTF-8");
    }

    /** What the server prints: event outcomes, and player messages behind the dark red prefix. */
    static String printed(String... lines) {
        // Example: "[Steve] Not yours" becomes "[Steve] " + DARK_RED + "Not yours". Lines without
        // "] " are untouched, and the final newline is the one println prints after the last line.
        return String.join("\n", lines).replace("] ", "] " + ChatColor.DARK_RED) + "\n";
    }

    static Object yaml(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            // Parsed, so the comparison is by content, not by key order or formatting.
            return new Yaml().load(in);
        }
    }

    @Test
    public void startWritesTheDefaultsAndRefusesABreakWithoutItsNode() throws Exception {
        // SIP.Break.1 lets block 1 break but not block 4, so break nodes go by block id.
        String out = run("perm Steve SIP.Break.1", "break Steve 1", "break Steve 4");

        assertEquals(yaml(new File("classes/Config.yml")), yaml(CONFIG));
        assertEquals(printed("BlockBreakEvent: allowed", "[Steve] You can not Break that block", "BlockBreakEvent: cancelled"), out);
    }

    @Test
    public void withoutVaultThePluginIsDisabledAndEnforcesNothing() throws Exception {
        assertEquals(printed("BlockBreakEvent: allowed"), run(false, "break Steve 4"));
    }

    @Test
    public void armourNeedsItsMaterialNodeOnlyInAnArmourSlot() throws Exception {
        // A plain container click and a shift-click in the armour slot pass. A shift-click from
        // the container is refused unless CHEST is given. SIP.Armour.Iron admits 306 but not 310.
        assertEquals(printed(
                "InventoryClickEvent: allowed",
                "[Steve] You can not Wear that Armour Type", "InventoryClickEvent: cancelled",
                "[Steve] You can not Wear that Armour Type", "InventoryClickEvent: cancelled",
                "InventoryClickEvent: allowed", "InventoryClickEvent: allowed",
                "InventoryClickEvent: allowed",
                "[Steve] You can not Wear that Armour Type", "InventoryClickEvent: cancelled"),
                run("click Steve CONTAINER 306", "click Steve ARMOR 306",
                        "shift-click Steve CONTAINER 306", "shift-click Steve CONTAINER 306 CHEST", "shift-click Steve ARMOR 306",
                        "perm Steve SIP.Armour.Iron", "click Steve ARMOR 306", "click Steve ARMOR 310"));
    }

    @Test
    public void placingNeedsTheBlocksNode() throws Exception {
        // Place nodes follow the block id, here SIP.Place.4.
        assertEquals(printed("[Steve] You can not Place that block", "BlockPlaceEvent: cancelled", "BlockPlaceEvent: allowed"),
                run("place Steve 4", "perm Steve SIP.Place.4", "place Steve 4"));
    }

    @Test
    public void eachToolTierIsCheckedOnItsOwnNode() throws Exception {
        // SIP.Break.1 is granted first, so only the tool check can refuse. SIP.Pick.Wood does not
        // cover item 278, while SIP.Pick.Diamond does.
        assertEquals(printed("[Steve] You can not use that tool", "BlockBreakEvent: cancelled", "BlockBreakEvent: allowed"),
                run("perm Steve SIP.Break.1", "perm Steve SIP.Pick.Wood", "hold Steve 278", "break Steve 1",
                        "perm Steve SIP.Pick.Diamond", "break Steve 1"));
    }

    @Test
    public void weaponsNeedTheirDamageNodeAndTheFistNodeOnlyAnEmptyHand() throws Exception {
        // SIP.Damage.Sword covers item 276 but not an empty hand (hold 0), which needs
        // SIP.Damage.Fist.
        assertEquals(printed(
                "[Steve] You can not Deal damage with that item", "EntityDamageByEntityEvent: cancelled",
                "EntityDamageByEntityEvent: allowed",
                "[Steve] You can not Deal damage with that item", "EntityDamageByEntityEvent: cancelled",
                "EntityDamageByEntityEvent: allowed"),
                run("hold Steve 276", "hit Steve Alex", "perm Steve SIP.Damage.Sword", "hit Steve Alex",
                        "hold Steve 0", "hit Steve Alex", "perm Steve SIP.Damage.Fist", "hit Steve Alex"));
    }

    @Test
    public void aRefusedCraftIsDeniedWithTheCraftWarning() throws Exception {
        assertEquals(printed("[Steve] You can not Craft that item", "CraftItemEvent: cancelled", "CraftItemEvent: allowed"),
                run("craft Steve 5", "perm Steve SIP.Craft.5", "craft Steve 5"));
    }

    @Test
    public void miscItemsNeedTheirNodesOnTheirActions() throws Exception {
        // Checks fire only on their actions: the bow on a right click, not a left click, and the
        // lava bucket on a block, not in air. Wheat is refused on a left click, and granting
        // SIP.Misc.WaterBucket lets the water bucket through.
        assertEquals(printed(
                "PlayerInteractEvent: allowed",
                "[Steve] You can not use a Bow", "PlayerInteractEvent: cancelled",
                "[Steve] You can not Breed Animals", "PlayerInteractEvent: cancelled",
                "[Steve] You can not use that tool", "PlayerInteractEvent: cancelled",
                "PlayerInteractEvent: allowed",
                "[Steve] You can not Place that block", "PlayerInteractEvent: cancelled",
                "[Steve] You can not Place that block", "PlayerInteractEvent: cancelled",
                "PlayerInteractEvent: allowed"),
                run("hold Steve 261", "interact Steve LEFT_CLICK_AIR", "interact Steve RIGHT_CLICK_AIR",
                        "hold Steve 296", "interact Steve LEFT_CLICK_AIR",
                        "hold Steve 346", "interact Steve RIGHT_CLICK_AIR",
                        "hold Steve 327", "interact Steve RIGHT_CLICK_AIR", "interact Steve RIGHT_CLICK_BLOCK 2",
                        "hold Steve 326", "interact Steve RIGHT_CLICK_BLOCK 2",
                        "perm Steve SIP.Misc.WaterBucket", "interact Steve RIGHT_CLICK_BLOCK 2"));
    }

    @Test
    public void editsToConfigYmlChangeControlsAndMessages() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // Written before start: turning BlockPlace off lets the place pass, and the edited
        // BlockBreak warning replaces the default text.
        Files.write(CONFIG.toPath(), "Control:\n  BlockPlace: false\nMessages:\n  Warning:\n    BlockBreak: Not yours\n".getBytes(StandardCharsets.UTF_8));

        assertEquals(printed("BlockPlaceEvent: allowed", "[Steve] Not yours", "BlockBreakEvent: cancelled"),
                run("place Steve 4", "break Steve 4"));
    }

    @Test
    public void stopWritesTheConfigBack() throws Exception {
        StandInServer server = new StandInServer(new PrintStream(new ByteArrayOutputStream()), true, Collections.singletonList("classes"));
        // Deleted after start, so what is compared is what stop writes.
        CONFIG.delete();
        server.run("stop");

        assertEquals(yaml(new File("classes/Config.yml")), yaml(CONFIG));
    }
}
