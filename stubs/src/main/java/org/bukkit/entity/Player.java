// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.entity;

import org.bukkit.World;

public class Player {
    private final World world;
    private boolean op;

    public Player (World world) {
        this.world = world;
    }

    public World getWorld () {
        return world;
    }

    public void setOp (boolean op) {
        this.op = op;
    }

    /** Permissions that plugin.yml does not declare default to ops, as on a server. */
    public boolean hasPermission (String name) {
        return op;
    }
}
