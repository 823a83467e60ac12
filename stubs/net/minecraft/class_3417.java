// Stand-in for the host (Minecraft 1.21.1, see README): a plain SoundEvents.
package net.minecraft;

public class class_3417 {
    /** ENTITY_GENERIC_EXPLODE */
    public static final class_3414 field_15152 = new class_3414("minecraft:entity.generic.explode");
}
