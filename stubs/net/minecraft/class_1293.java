// Stand-in for the host (Minecraft 1.21.1, see README): a plain StatusEffectInstance.
package net.minecraft;

public record class_1293(class_1291 effect, int duration, int amplifier) {}
