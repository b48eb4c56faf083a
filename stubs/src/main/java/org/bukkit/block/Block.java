// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

/** A live view of one position: its type id is read from and written to the world. */
public class Block {
    private final World world;
    private final Location location;

    public Block (World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public int getTypeId () {
        return world.getTypeId(location);
    }

    public void setTypeId (int id) {
        world.setTypeId(location, id);
    }

    public World getWorld () {
        return world;
    }

    public Location getLocation () {
        return location;
    }
}
