/*
 * Turns a configured block type into a timed bomb when a player with the custombombs.use
 * permission places it. On each placement the listener compares the placed block's numeric type ID
 * with blast-block-id from the plugin config. On a match it schedules delayed work on the main
 * server thread through the Bukkit scheduler. With prime-effect on, a chain of ten delayed tasks
 * flashes the block before removing it and exploding; otherwise a single delayed task explodes at
 * the block. Config values used inside the tasks are read when each task runs, so a config reload
 * during the countdown changes the remaining steps.
 */
package me.speed.CustomBombs;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class CustomBombsListener implements Listener {
    /**
     * Plugin instance passed in by the constructor; it supplies the config for every check and
     * owns each scheduled task.
     */
    CustomBombs plugin;

    public CustomBombsListener (CustomBombs instance) {
        plugin = instance;
    }

    /**
     * Runs for every block placement. It acts only when both the permission check and the type
     * match pass, and it leaves the event uncancelled.
     */
    @EventHandler
    public void onBlockPlace (BlockPlaceEvent event) {
        Player player = event.getPlayer();
        // Players without the permission place the block as an ordinary block, with no countdown.
        if (player.hasPermission("custombombs.use")) {
            Block block = event.getBlockPlaced();
            // Only the numeric type ID is compared against the configured value.
            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                // Chooses between the flashing countdown and a plain delayed blast; both wait the
                // same total time.
                if (plugin.getConfig().getBoolean("prime-effect")) {
                    // Flash the bomb between its own type and block id 42 several times, then remove it and explode
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                        @Override
                        public void run() {
                            // Each step changes the block only if it still holds the type the
                            // previous step left. If a player broke or replaced it, this toggle is
                            // skipped and later checks fail the same way, unless something sets
                            // the block back to one of the two IDs. The final step then finds no
                            // ID 42, so no explosion happens.
                            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                                block.setTypeId(42);
                            }
                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                @Override
                                public void run() {
                                    // Steps one, three, five, seven and nine turn the bomb into ID
                                    // 42, and steps two, four, six and eight restore it, so an
                                    // undisturbed block holds ID 42 when the tenth step runs.
                                    if (block.getTypeId() == 42) {
                                        block.setTypeId(plugin.getConfig().getInt("blast-block-id"));
                                    }
                                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                        @Override
                                        public void run() {
                                            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                                                block.setTypeId(42);
                                            }
                                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (block.getTypeId() == 42) {
                                                        block.setTypeId(plugin.getConfig().getInt("blast-block-id"));
                                                    }
                                                    // The next step is scheduled whether or not this
                                                    // step's check passed, so all ten tasks still run
                                                    // after the block is disturbed.
                                                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                                                                block.setTypeId(42);
                                                            }
                                                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    if (block.getTypeId() == 42) {
                                                                        block.setTypeId(plugin.getConfig().getInt("blast-block-id"));
                                                                    }
                                                                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                                                                                block.setTypeId(42);
                                                                            }
                                                                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    if (block.getTypeId() == 42) {
                                                                                        block.setTypeId(plugin.getConfig().getInt("blast-block-id"));
                                                                                    }
                                                                                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                                                        @Override
                                                                                        public void run() {
                                                                                            if (block.getTypeId() == plugin.getConfig().getInt("blast-block-id")) {
                                                                                                block.setTypeId(42);
                                                                                            }
                                                                                            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    // The explosion fires only if the block is still ID
                                                                                                    // 42, meaning it went through all nine toggles
                                                                                                    // untouched.
                                                                                                    if (block.getTypeId() == 42) {
                                                                                                        block.setTypeId(0);
                                                                                                        // blast-radius is passed as the explosion power and
                                                                                                        // read at this moment, not when the block was
                                                                                                        // placed.
                                                                                                        block.getWorld().createExplosion(event.getBlock().getLocation(), plugin.getConfig().getInt("blast-radius"));
                                                                                                    }
                                                                                                }
                                                                                            }, plugin.getConfig().getInt("blast-delay") * 2);
                                                                                        }
                                                                                    }, plugin.getConfig().getInt("blast-delay") * 2);
                                                                                }
                                                                            }, plugin.getConfig().getInt("blast-delay") * 2);
                                                                        }
                                                                    }, plugin.getConfig().getInt("blast-delay") * 2);
                                                                }
                                                            }, plugin.getConfig().getInt("blast-delay") * 2);
                                                        }
                                                    }, plugin.getConfig().getInt("blast-delay") * 2);
                                                }
                                            }, plugin.getConfig().getInt("blast-delay") * 2);
                                        }
                                    }, plugin.getConfig().getInt("blast-delay") * 2);
                                }
                            }, plugin.getConfig().getInt("blast-delay") * 2);
                        }
                    }, plugin.getConfig().getInt("blast-delay") * 2);
                } else {
                    // This path checks nothing about the block when it runs, so the explosion
                    // happens even if the block was broken or changed during the delay, and the
                    // block is not cleared first. The delay is blast-delay * 20 ticks, so
                    // blast-delay counts seconds at 20 ticks per second.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() { // Create an explosion at the placed block after the delay
                        @Override
                        public void run() {
                            // The world comes from the player when the task runs, and the location
                            // comes from the block captured at placement.
                            event.getPlayer().getWorld().createExplosion(block.getLocation(), plugin.getConfig().getInt("blast-radius"));
                        }
                    }, plugin.getConfig().getInt("blast-delay") * 20);
                }
            }
        }
    }
}
