package com.zentalix.sip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

/** Runs the 002_sip plug-in (target/classes, with its plugin.yml) in the stand-in server, as the README's start does. */
public class PluginTest {
    static final File CONFIG = new File("plugins/SimpleItemPermissions/Config.yml");

    @Before
    public void freshServerFolder() {
        CONFIG.delete();
    }

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new StandInServer(new PrintStream(bytes, true, "UTF-8"), true, Collections.singletonList("classes"))
                .console(new BufferedReader(new StringReader(String.join("\n", lines))));
        return bytes.toString("UTF-8");
    }

    static Object yaml(File file) throws Exception {
        try (InputStream in = new FileInputStream(file)) {
            return new Yaml().load(in);
        }
    }

    @Test
    public void startWritesTheDefaultsAndRefusesABreakWithoutItsNode() throws Exception {
        String out = run("perm Steve SIP.Break.1", "break Steve 1", "break Steve 4");

        assertEquals(yaml(new File("classes/Config.yml")), yaml(CONFIG));
        assertTrue(out, out.contains("BlockBreakEvent: allowed\n[Steve] \u00a74You can not Break that block\nBlockBreakEvent: cancelled\n"));
    }
}
