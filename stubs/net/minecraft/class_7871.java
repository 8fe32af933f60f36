package net.minecraft;

/** Stand-in for Minecraft's RegistryEntryLookup: a parameter type only. */
public interface class_7871 {
}
