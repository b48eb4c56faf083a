// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.scheduler.BukkitScheduler;

/** Keeps block type ids by position; each change and explosion is printed and kept in log. */
public class World {
    public final List<String> log = new ArrayList<>();
    private final Map<String, Integer> types = new HashMap<>();
    private final BukkitScheduler scheduler;

    World (BukkitScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Block getBlockAt (int x, int y, int z) {
        return new Block(this, new Location(x, y, z));
    }

    public int getTypeId (Location location) {
        Integer id = types.get(location.toString());
        return id == null ? 0 : id;
    }

    public void setTypeId (Location location, int id) {
        log("block at " + location + ": " + getTypeId(location) + " -> " + id);
        types.put(location.toString(), id);
    }

    public boolean createExplosion (Location location, float power) {
        log("explosion at " + location + ", power " + power);
        return true;
    }

    private void log (String line) {
        line = "tick " + scheduler.getTick() + ": " + line;
        log.add(line);
        System.out.println(line);
    }
}
