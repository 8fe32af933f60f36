/*
 * The sampler record here lacks the spawn-target list that Minecraft's MultiNoiseSampler carries
 * as a seventh component.
 */
package net.minecraft;

/** Stand-in for Minecraft's MultiNoiseUtil. */
public final class class_6544 {
    /** createNoiseValuePoint. */
    public static class_6553 method_38116(float temperature, float humidity, float continentalness, float erosion,
                                          float depth, float weirdness) {
        return new class_6553((long) (temperature * 10000.0F), (long) (humidity * 10000.0F),
                (long) (continentalness * 10000.0F), (long) (erosion * 10000.0F), (long) (depth * 10000.0F),
                (long) (weirdness * 10000.0F));
    }

    /** MultiNoiseSampler: the overworld's climate sampler. */
    public record class_6552(class_6910 comp_364, class_6910 comp_365, class_6910 comp_366, class_6910 comp_367,
                             class_6910 comp_368, class_6910 comp_369) {
        /** sample, at biome coordinates. */
        public class_6553 method_40444(int x, int y, int z) {
            class_6910.class_6914 pos = new class_6910.class_6914(class_5742.method_33101(x),
                    class_5742.method_33101(y), class_5742.method_33101(z));
            return method_38116((float) comp_364.method_40464(pos), (float) comp_365.method_40464(pos),
                    (float) comp_366.method_40464(pos), (float) comp_367.method_40464(pos),
                    (float) comp_368.method_40464(pos), (float) comp_369.method_40464(pos));
        }
    }

    /** NoiseValuePoint: temperature, humidity, continentalness, erosion, depth, weirdness. */
    public record class_6553(long comp_112, long comp_113, long comp_114, long comp_115, long comp_116,
                             long comp_117) {
    }
}
