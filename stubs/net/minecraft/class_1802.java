// Stand-in for the host (Minecraft 1.21.1, see README): a plain Items: the ones the mod trades.
package net.minecraft;

public class class_1802 {
    /** EMERALD */
    public static final class_1792 field_8687 = new class_1792("minecraft:emerald");
    /** NETHERITE_INGOT */
    public static final class_1792 field_22020 = new class_1792("minecraft:netherite_ingot");
    /** ELYTRA */
    public static final class_1792 field_8833 = new class_1792("minecraft:elytra");
    /** NETHER_STAR */
    public static final class_1792 field_8137 = new class_1792("minecraft:nether_star");
    /** ENCHANTED_GOLDEN_APPLE */
    public static final class_1792 field_8367 = new class_1792("minecraft:enchanted_golden_apple");
    /** HEART_OF_THE_SEA */
    public static final class_1792 field_8207 = new class_1792("minecraft:heart_of_the_sea");
    /** TOTEM_OF_UNDYING */
    public static final class_1792 field_8288 = new class_1792("minecraft:totem_of_undying");
    /** SHULKER_SHELL */
    public static final class_1792 field_8815 = new class_1792("minecraft:shulker_shell");
}
