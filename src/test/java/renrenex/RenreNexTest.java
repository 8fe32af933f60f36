/*
 * Drives the game through Launcher.main with a seed and block coordinates, captures the climate
 * line it prints and checks the mod's temperature and humidity against fixed values for each
 * generation mode and setting. Tests change RenreNex.CONFIG directly, because the game loader
 * hands every renrenex class outside renrenex.mixin to the parent loader, so the game reads the
 * same static field. The net.minecraft classes that the test names itself load through the parent
 * loader untransformed, which gives an unmodified sampler to compare against.
 */
package renrenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_6544;
import net.minecraft.class_7138;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the game through the launcher, the mod's mixins applied, and reads the climate it prints. */
class RenreNexTest {
    /**
     * Default-mode temperature asserted at z 50000, and at z 0 once the equator is offset by
     * 50000.
     */
    private static final double EQUATOR = 0.3268;

    @BeforeAll
    static void boot() throws Exception {
        // Launcher.boot does its work once per JVM, so the later Launcher.main calls in run skip
        // Mixin setup and the entrypoints.
        Launcher.boot();
    }

    @BeforeEach
    void defaults() {
        // Each test starts from default settings, since the entrypoints run only at boot and
        // earlier tests leave their changes in the shared static.
        RenreNex.CONFIG = new ModConfig();
    }

    /**
     * Captures everything Game prints for the given arguments; System.out is restored in finally
     * even when the game throws, so later test output still reaches the console.
     */
    private static String run(String... args) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.main(args);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    private static Map<String, Double> climate(long seed, int x, int z) throws Exception {
        Map<String, Double> values = new HashMap<>();
        // For one position the output is a single line of space-separated key=value pairs, x and z
        // included; for example temperature=0.2000 maps temperature to 0.2, and the four printed
        // decimals are why the tolerances are 1e-3.
        for (String pair : run("" + seed, "" + x, "" + z).trim().split(" ")) {
            values.put(pair.split("=")[0], Double.parseDouble(pair.split("=")[1]));
        }
        return values;
    }

    private static double temperature(int z) throws Exception {
        return climate(1, 0, z).get("temperature");
    }

    @Test
    void startPrintsOneNamedLinePerPosition() throws Exception {
        // Two coordinate pairs after the seed must give exactly two lines; \R splits on any line
        // break, so the separator that printf's %n writes does not matter.
        String[] lines = run("5", "0", "0", "64", "-128").split("\\R");
        assertEquals(2, lines.length);
        assertTrue(lines[1].matches("x=64 z=-128 temperature=.* humidity=.* continentalness=.* erosion=.* depth=.* weirdness=.*"));
    }

    @Test
    void settingsAreWrittenThenRead() throws Exception {
        Path file = Path.of("config", "renrenex.json");
        // The path is relative to the working directory, and deleting it first forces onInitialize
        // down the branch that writes defaults.
        Files.deleteIfExists(file);
        new RenreNex().onInitialize();
        String written = Files.readString(file);
        assertTrue(written.contains("\"equatorial_distance\": 50000.0") && written.contains("Default: eqd= 50000"));

        // The file names only two keys, so the third assertion checks that an omitted key keeps
        // its default.
        Files.writeString(file, "{\"generation_mode\": 2, \"equator_offset\": 7.5}");
        new RenreNex().onInitialize();
        assertEquals(2, RenreNex.CONFIG.generation_mode);
        assertEquals(7.5, RenreNex.CONFIG.equator_offset);
        assertEquals(50000.0, RenreNex.CONFIG.equatorial_distance);
        Files.delete(file);
    }

    @Test
    void defaultTemperatureFollowsTheBands() throws Exception {
        assertEquals(0.2, temperature(0), 1e-3);
        assertEquals(EQUATOR, temperature(50000), 1e-3);
        assertEquals(-1, temperature(-100000), 1e-3);
        // With looping on, z -100000 must read as z 0 does, and the 50000 offset then moves the
        // equator value to z 0.
        RenreNex.CONFIG.looping_world = true;
        assertEquals(0.2, temperature(-100000), 1e-3);
        RenreNex.CONFIG.equator_offset = 50000;
        assertEquals(EQUATOR, temperature(0), 1e-3);
        RenreNex.CONFIG.equatorial_distance = 0;
        assertEquals(-1, temperature(0), 1e-3);
    }

    @Test
    void otherModesTakeTheirFormulas() throws Exception {
        RenreNex.CONFIG.generation_mode = 1;
        assertEquals(0.7994, temperature(60032), 1e-3);
        assertEquals(-1, temperature(160000), 1e-3);
        RenreNex.CONFIG.looping_world = true;
        assertEquals(-0.8, temperature(160000), 1e-3);
        RenreNex.CONFIG.generation_mode = 2;
        assertEquals(0.5005, temperature(25024), 1e-3);
        assertEquals(1, temperature(60032), 1e-3);
        // An unknown mode number must give the default-mode equator value.
        RenreNex.CONFIG.generation_mode = 7;
        assertEquals(EQUATOR, temperature(50000), 1e-3);
    }

    @Test
    void humidityIsReshapedOnlyInDefaultAndTheRestPassesThrough() throws Exception {
        assertEquals(-1, climate(1, 0, 0).get("humidity"), 1e-3);
        assertEquals(1, climate(1, 0, 50000).get("humidity"), 1e-3);
        // Built in the test's own loader, where no mixin applies, this is the unmodified climate
        // at biome coordinates (0, 16, 0), the point Game samples for block x 0, z 0.
        class_6544.class_6553 own = class_7138.method_41556(null, null, 1).method_42371().method_40444(0, 16, 0);
        Map<String, Double> values = climate(1, 0, 0);
        // Both sides are the same long divided by 1e4, which %.4f prints exactly, so a 1e-9
        // tolerance holds.
        assertEquals(own.comp_114() / 1e4, values.get("continentalness"), 1e-9);
        assertEquals(own.comp_115() / 1e4, values.get("erosion"), 1e-9);
        assertEquals(own.comp_116() / 1e4, values.get("depth"), 1e-9);
        assertEquals(own.comp_117() / 1e4, values.get("weirdness"), 1e-9);
        // Modes 1 and 2 must leave humidity as the unmodified sampler gives it.
        for (int mode = 1; mode <= 2; mode++) {
            RenreNex.CONFIG.generation_mode = mode;
            assertEquals(own.comp_113() / 1e4, climate(1, 0, 0).get("humidity"), 1e-9);
        }
    }

    @Test
    void theWorldSeedMovesTheBandEdges() throws Exception {
        double first = climate(1, 100, 16000).get("temperature");
        // No tolerance here: the same seed must reproduce the printed value exactly.
        assertEquals(first, climate(1, 100, 16000).get("temperature"));
        // Seed 2 reaches the mod through the create hook into WorldSeedHolder, and it must change
        // the result while keeping it inside (0.2, 1).
        double other = climate(2, 100, 16000).get("temperature");
        assertNotEquals(first, other);
        assertTrue(first > 0.2 && first < 1 && other > 0.2 && other < 1);
    }
}
