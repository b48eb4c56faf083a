// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration (InputStream yaml) {
        values = new Yaml().load(yaml);
    }

    public int getInt (String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean (String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
