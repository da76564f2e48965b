// Stand-in of the server API's FileConfiguration: nested maps read and written by dotted paths
// ("Messages.Warning.Misc.Bow"), with defaults, written out as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<>();
    private FileConfiguration defaults;
    private final Options options = new Options();

    public class Options {
        private boolean copyDefaults;
        private String header;

        /** When true, save writes every default key that the config does not hold itself. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }

        /** Written as a comment at the top of the saved file. */
        public Options header(String value) {
            header = value;
            return this;
        }
    }

    public Options options() {
        return options;
    }

    /** The value at the path in this config, else in its defaults, else null. */
    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    /**
     * Unlike Bukkit, which returns an explicit def for a missing path without consulting the
     * defaults, this stub looks in the defaults first and uses def only when neither holds a
     * Boolean.
     */
    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    @SuppressWarnings("unchecked")
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        Map<String, Object> node = defaults.root;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        }
        node.put(keys[keys.length - 1], value);
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults && defaults != null) {
            copyMissing(defaults.root, root);
        }
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String text = new Yaml(dumper).dump(root);
        if (options.header != null) {
            text = "# " + options.header.replace("\n", "\n# ") + "\n" + text;
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object own = to.get(entry.getKey());
            if (own == null) {
                to.put(entry.getKey(), entry.getValue());
            } else if (own instanceof Map && entry.getValue() instanceof Map) {
                copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
            }
        }
    }
}
