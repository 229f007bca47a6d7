// Stand-in for the Bukkit server API: a YAML file's settings, read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private Object root;

    /**
     * Reads the file, or holds nothing when it does not exist.
     */
    public FileConfiguration(File file) {
        if (!file.exists()) return;
        try (InputStream in = new FileInputStream(file)) {
            root = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Lookups see only what the file holds, with no fallback to the bundled config.yml defaults
     * that a real plugin config has.
     */
    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        for (Object value : getList(path))
            if (value instanceof Number) list.add(((Number) value).intValue());
        return list;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        for (Object value : getList(path))
            if (value != null) list.add(value.toString());
        return list;
    }
}
