// Stand-in for the host (Minecraft 1.21.1, see README): a plain Blocks: the ones the mod and the flat ground use.
package net.minecraft;

public class class_2246 {
    /** AIR */
    public static final class_2248 field_10124 = new class_2248("minecraft:air");
    /** STONE */
    public static final class_2248 field_10340 = new class_2248("minecraft:stone");
    /** MAGMA_BLOCK */
    public static final class_2248 field_10092 = new class_2248("minecraft:magma_block");
    /** BLACKSTONE */
    public static final class_2248 field_23869 = new class_2248("minecraft:blackstone");
    /** ANCIENT_DEBRIS */
    public static final class_2248 field_22109 = new class_2248("minecraft:ancient_debris");
    /** DIAMOND_ORE */
    public static final class_2248 field_10442 = new class_2248("minecraft:diamond_ore");
    /** GOLD_ORE */
    public static final class_2248 field_10571 = new class_2248("minecraft:gold_ore");
    /** IRON_ORE */
    public static final class_2248 field_10212 = new class_2248("minecraft:iron_ore");
}
