// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.bukkit.plugin.java.JavaPlugin;

/** Runs each task once its delay in ticks has passed since the tick it was scheduled in. */
public class BukkitScheduler {
    private final Map<Long, List<Runnable>> tasks = new TreeMap<>();
    private long tick;

    public void scheduleSyncDelayedTask (JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(tick + Math.max(delay, 1), due -> new ArrayList<>()).add(task);
    }

    public long getTick () {
        return tick;
    }

    public void tick (int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<Runnable> due = tasks.remove(++tick);
            if (due != null) {
                for (Runnable task : due) {
                    task.run();
                }
            }
        }
    }
}
