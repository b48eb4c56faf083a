// Stand-in of the server's API, for running this plug-in here; not the real server.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent {
    private final Block placed;
    private final Player player;

    public BlockPlaceEvent (Block placed, Player player) {
        this.placed = placed;
        this.player = player;
    }

    public Player getPlayer () {
        return player;
    }

    public Block getBlockPlaced () {
        return placed;
    }

    public Block getBlock () {
        return placed;
    }
}
