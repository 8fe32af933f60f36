package net.minecraft;

/** Stand-in for Minecraft's NoiseConfig: its density functions are plain functions of the block position. */
public final class class_7138 {
    private final class_6544.class_6552 field_38258;

    private class_7138(class_6544.class_6552 sampler) {
        this.field_38258 = sampler;
    }

    /** create: builds the world's sampler for its seed. */
    public static class_7138 method_41556(class_5284 settings, class_7871 lookup, long seed) {
        // Settings and lookup are ignored here; the game builds its density functions from them.
        double shift = seed % 1000;
        return new class_7138(new class_6544.class_6552(
                pos -> Math.sin((pos.blockX() + shift) * 0.001),
                pos -> Math.cos((pos.blockZ() + shift) * 0.001),
                pos -> Math.sin((pos.blockX() + pos.blockZ()) * 0.0005),
                pos -> Math.cos((pos.blockX() - pos.blockZ()) * 0.0005),
                pos -> pos.blockY() / 320.0,
                pos -> Math.sin(pos.blockX() * 0.002) * Math.cos(pos.blockZ() * 0.002)));
    }

    public class_6544.class_6552 method_42371() {
        return field_38258;
    }
}
