// Stand-in for the host (Minecraft 1.21.1, see README): a plain ParticleTypes.
package net.minecraft;

public class class_2398 {
    /** EXPLOSION_EMITTER */
    public static final class_2400 field_11221 = new class_2400("minecraft:explosion_emitter");
}
