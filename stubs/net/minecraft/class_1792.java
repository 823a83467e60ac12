// Stand-in for the host (Minecraft 1.21.1, see README): a plain Item, known by its id.
package net.minecraft;

public record class_1792(String id) {}
