// Stand-in for the host (Minecraft 1.21.1, see README): a plain World.
package net.minecraft;

public abstract class class_1937 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = new class_5321<>("minecraft:overworld");

    /** getRegistryKey */
    public abstract class_5321<class_1937> method_27983();
}
