// Stand-in for the host (Minecraft 1.21.1, see README): a plain StatusEffects.
package net.minecraft;

public class class_1294 {
    /** HASTE */
    public static final class_1291 field_5917 = new class_1291("minecraft:haste");
}
