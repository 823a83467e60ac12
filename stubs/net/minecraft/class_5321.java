// Stand-in for the host (Minecraft 1.21.1, see README): a plain RegistryKey; it only tells worlds apart.
package net.minecraft;

public record class_5321<T>(String id) {}
