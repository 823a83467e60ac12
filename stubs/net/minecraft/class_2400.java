// Stand-in for the host (Minecraft 1.21.1, see README): a plain SimpleParticleType, known by its id.
package net.minecraft;

public record class_2400(String id) {}
