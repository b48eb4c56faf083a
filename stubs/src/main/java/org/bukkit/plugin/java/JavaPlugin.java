// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;
    private static boolean loading;

    /** As on a server, only the one instance that load creates is a plug-in. */
    public JavaPlugin () {
        if (!loading) {
            throw new IllegalStateException("Plugin already initialized");
        }
        loading = false;
    }

    /**
     * Loads a plug-in as a server does: reads plugin.yml from the class loader, creates its main
     * class, gives it the server and the data folder folder/name, and enables it.
     */
    public static JavaPlugin load (Server server, ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        loading = true;
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).newInstance();
        plugin.server = server;
        plugin.dataFolder = new File(folder, (String) description.get("name"));
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
        return plugin;
    }

    public Server getServer () {
        return server;
    }

    /** The config.yml in the data folder, or where it has none, the one inside the plug-in. */
    public FileConfiguration getConfig () {
        if (config == null) {
            File file = new File(dataFolder, "config.yml");
            try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream("config.yml")) {
                config = new FileConfiguration(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** Copies the plug-in's config.yml into the data folder, where it has none yet. */
    public void saveDefaultConfig () {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void onEnable () {
    }
}
