// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    static Server server;

    public static BukkitScheduler getScheduler () {
        return server.getScheduler();
    }
}
