/*
 * Only compute is declared, unlike Minecraft's DensityFunction.
 */
package net.minecraft;

/** Stand-in for Minecraft's DensityFunction. */
public interface class_6910 {
    double method_40464(class_6912 pos);

    /** NoisePos. */
    interface class_6912 {
        int blockX();

        int blockY();

        int blockZ();
    }

    /** UnblendedNoisePos. */
    record class_6914(int blockX, int blockY, int blockZ) implements class_6912 {
    }
}
