package renrenex;

/**
 * Set at the start of NoiseConfig's create, before it builds the sampler whose noise generator reads
 * it.
 */
public class WorldSeedHolder {
    /**
     * One static value per JVM: each create call overwrites it.
     */
    private static long seed;

    public static long getSeed() {
        return seed;
    }

    public static void setSeed(long seed) {
        WorldSeedHolder.seed = seed;
    }
}
