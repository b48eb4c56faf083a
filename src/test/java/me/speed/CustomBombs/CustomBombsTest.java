/*
 * Drives the plug-in through console commands on a Server and checks the world's log of block
 * changes and explosions line by line. Each test first calls enable, which can write a config.yml,
 * loads the plug-in from plugin.yml and ops alice. The test then places blocks and advances ticks.
 * The log lines carry the tick they happened in, so the asserted lists pin down both the fuse
 * timing and the order of events.
 */
package me.speed.CustomBombs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads the plug-in from plugin.yml into the stand-in server, as its console does, and plays it. */
class CustomBombsTest {
    @TempDir
    File folder;
    Server server = new Server();
    /**
     * This is the world's own list, not a copy, so lines the world records later show up here.
     */
    List<String> log = server.world.log;

    /** Writes config into the data folder first, unless it is null, then enables the plug-in. */
    private void enable (String config) throws Exception {
        // The file must exist before load, so that saveDefaultConfig keeps it and getConfig reads
        // it instead of the bundled one; the folder name matches the data folder that load takes
        // from plugin.yml.
        if (config != null) {
            new File(folder, "CustomBombs").mkdirs();
            Files.write(new File(folder, "CustomBombs/config.yml").toPath(), config.getBytes());
        }
        JavaPlugin.load(server, getClass().getClassLoader(), folder);
        // Only ops pass the permission check, so alice can arm bombs and any other name cannot.
        server.command("op alice");
    }

    private String last () {
        // Throws when nothing has been logged yet.
        return log.get(log.size() - 1);
    }

    @Test
    void enablingSavesTheDefaultConfigAndAnswersAPlacedBlock () throws Exception {
        enable(null);
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(new File(folder, "CustomBombs/config.yml").toPath()));
        // With the default config, block 46 is primed: six ticks after placing it flashes to 42.
        server.command("place alice 0 64 0 46");
        server.command("tick 6");
        assertEquals("tick 6: block at 0 64 0: 46 -> 42", last());
    }

    @Test
    void plainFuseExplodesOnceAfterBlastDelayTimesTwentyTicks () throws Exception {
        // Fuse is 2 * 20 = 40 ticks; radius 5 gives power 5.0.
        enable("blast-block-id: 46\nprime-effect: false\nblast-delay: 2\nblast-radius: 5\n");
        server.command("place alice 0 64 0 46");
        server.command("tick 39");
        // Only the placement line exists at tick 39, so nothing has fired early.
        assertEquals(1, log.size());
        server.command("tick 100");
        // In plain mode the block is never cleared, and nothing fires again up to tick 139.
        assertEquals(Arrays.asList("tick 0: block at 0 64 0: 0 -> 46", "tick 40: explosion at 0 64 0, power 5.0"), log);
    }

    @Test
    void primedFuseFlashesTenStepsThenClearsTheBlockAndExplodes () throws Exception {
        enable(null);
        server.command("place alice 0 64 0 46");
        server.command("tick 100");
        List<String> expected = new ArrayList<>(Arrays.asList("tick 0: block at 0 64 0: 0 -> 46"));
        // Step n is at tick 6n, and odd steps show 42: tick 6 gives 46 -> 42, tick 12 gives 42 ->
        // 46, and tick 54 gives 46 -> 42.
        for (int step = 1; step < 10; step++) {
            expected.add("tick " + step * 6 + ": block at 0 64 0: " + (step % 2 == 1 ? "46 -> 42" : "42 -> 46"));
        }
        // At tick 60 the block still shows 42, so it is cleared to 0 before the explosion in the
        // same tick.
        expected.addAll(Arrays.asList("tick 60: block at 0 64 0: 42 -> 0", "tick 60: explosion at 0 64 0, power 4.0"));
        assertEquals(expected, log);
    }

    @Test
    void primedFuseLeavesAChangedBlockAndDoesNotExplode () throws Exception {
        enable(null);
        server.command("place alice 0 64 0 46");
        server.command("tick 20");
        // By tick 20, flashes at 6, 12 and 18 leave 42 there, so this logs 42 -> 1.
        server.command("set 0 64 0 1");
        server.command("tick 100");
        // No later line appears, so the fuse stops once the block is neither 46 nor 42.
        assertEquals("tick 20: block at 0 64 0: 42 -> 1", last());
    }

    @Test
    void playersWithoutPermissionAndOtherBlocksPassThrough () throws Exception {
        enable(null);
        server.command("place bob 5 64 5 46");
        server.command("place alice 1 64 1 1");
        server.command("tick 100");
        // Only the two placement lines are logged: bob is not an op and block 1 is not a bomb.
        assertEquals(2, log.size());
    }
}
