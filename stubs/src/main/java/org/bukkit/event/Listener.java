// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.event;

public interface Listener {
}
