package net.minecraft;

/** Stand-in for Minecraft's BiomeCoords. */
public final class class_5742 {
    /** Biome coordinate to block coordinate. */
    public static int method_33101(int biomeCoord) {
        return biomeCoord << 2;
    }
}
