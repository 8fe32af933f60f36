package net.minecraft;

import java.util.Locale;

/**
 * Stand-in for the game: makes the world's NoiseConfig from a seed and prints the climate that its
 * sampler returns at each block position. Arguments: SEED X Z [X Z ...].
 */
public final class Game {
    public static void main(String[] args) {
        class_6544.class_6552 sampler = class_7138.method_41556(new class_5284(), null, Long.parseLong(args[0]))
                .method_42371();
        for (int i = 1; i + 1 < args.length; i += 2) {
            int x = Integer.parseInt(args[i]);
            int z = Integer.parseInt(args[i + 1]);
            class_6544.class_6553 point = sampler.method_40444(x >> 2, 16, z >> 2);
            System.out.printf(Locale.ROOT, "x=%d z=%d temperature=%.4f humidity=%.4f continentalness=%.4f"
                            + " erosion=%.4f depth=%.4f weirdness=%.4f%n", x, z, point.comp_112() / 1e4,
                    point.comp_113() / 1e4, point.comp_114() / 1e4, point.comp_115() / 1e4,
                    point.comp_116() / 1e4, point.comp_117() / 1e4);
        }
    }
}
