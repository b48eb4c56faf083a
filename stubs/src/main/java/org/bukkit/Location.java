// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit;

public class Location {
    private final int x, y, z;

    public Location (int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString () {
        return x + " " + y + " " + z;
    }
}
