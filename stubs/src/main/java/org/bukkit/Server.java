// Stand-in of the server and its console, for running this plug-in here; not the real server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/** One world and its players; main loads the plug-in jars named and reads console commands. */
public class Server {
    static final String USAGE = "usage: op NAME | place NAME X Y Z ID | set X Y Z ID | tick N | stop";
    public final World world;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();

    public Server () {
        world = new World(scheduler);
        // Each new Server silently replaces the one Bukkit hands out, unlike Bukkit, whose
        // setServer throws once a server is set.
        Bukkit.server = this;
    }

    public static void main (String[] args) throws Exception {
        Server server = new Server();
        for (String path : args) {
            File jar = new File(path).getAbsoluteFile();
            JavaPlugin.load(server, new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), jar.getParentFile());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.command(line);
        }
    }

    public PluginManager getPluginManager () {
        return pluginManager;
    }

    public BukkitScheduler getScheduler () {
        return scheduler;
    }

    /** Runs one console command; an unknown command or a bad number prints the usage line. */
    public void command (String line) {
        String[] word = line.trim().split("\\s+");
        try {
            if (word[0].equals("op") && word.length == 2) {
                player(word[1]).setOp(true);
            } else if (word[0].equals("place") && word.length == 6) {
                Block block = block(word, 2);
                block.setTypeId(Integer.parseInt(word[5]));
                pluginManager.callEvent(new BlockPlaceEvent(block, player(word[1])));
            } else if (word[0].equals("set") && word.length == 5) {
                block(word, 1).setTypeId(Integer.parseInt(word[4]));
            } else if (word[0].equals("tick") && word.length == 2) {
                scheduler.tick(Integer.parseInt(word[1]));
            } else {
                System.out.println(USAGE);
            }
        } catch (NumberFormatException e) {
            System.out.println(USAGE);
        }
    }

    private Player player (String name) {
        return players.computeIfAbsent(name, key -> new Player(world));
    }

    private Block block (String[] word, int at) {
        return world.getBlockAt(Integer.parseInt(word[at]), Integer.parseInt(word[at + 1]), Integer.parseInt(word[at + 2]));
    }
}
