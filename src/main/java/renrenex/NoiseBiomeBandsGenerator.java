package renrenex;

/**
 * Seeded 2-D gradient noise in [-1, 1]; at scale 1 its features span about 64 blocks.
 */
public class NoiseBiomeBandsGenerator {
    private static final double CELL = 64.0;
    private final long seed;

    public NoiseBiomeBandsGenerator(long seed) {
        this.seed = seed;
    }

    /** scale multiplies the frequency. */
    public double getNoise(int x, int z, double scale) {
        // At scale 1, x = 96 gives fx = 1.5: cell 1, offset 0.5 into it.
        double fx = x * scale / CELL;
        double fz = z * scale / CELL;
        // Math.floor, not a cast, so negative positions fall in the cell below: fx = -0.5 gives cx
        // = -1, dx = 0.5.
        int cx = (int) Math.floor(fx);
        int cz = (int) Math.floor(fz);
        double dx = fx - cx;
        double dz = fz - cz;
        double u = fade(dx);
        double near = lerp(u, gradient(cx, cz, dx, dz), gradient(cx + 1, cz, dx - 1, dz));
        double far = lerp(u, gradient(cx, cz + 1, dx, dz - 1), gradient(cx + 1, cz + 1, dx - 1, dz - 1));
        // Unit gradients keep the sum within sqrt(1/2)
        return Math.sqrt(2) * lerp(fade(dz), near, far);
    }

    /** Dot product of the corner's seeded unit gradient with the offset from that corner. */
    private double gradient(int cx, int cz, double dx, double dz) {
        long h = seed ^ cx * 0x9E3779B97F4A7C15L ^ cz * 0xC2B2AE3D27D4EB4FL;
        h = (h ^ h >>> 30) * 0xBF58476D1CE4E5B9L;
        h = (h ^ h >>> 27) * 0x94D049BB133111EBL;
        // The top 53 bits are scaled into [0, 1), so the angle covers [0, 2π).
        double angle = (h >>> 11) * 0x1.0p-53 * 2 * Math.PI;
        return Math.cos(angle) * dx + Math.sin(angle) * dz;
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }
}
