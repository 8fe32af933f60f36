package net.minecraft;

/** Stand-in for Minecraft's ChunkGeneratorSettings: a parameter type only. */
public final class class_5284 {
}
