// Stand-in for the host (Minecraft 1.21.1, see README): a plain SoundEvent, known by its id.
package net.minecraft;

public record class_3414(String id) {}
