// Stand-in for the host (Minecraft 1.21.1, see README): a plain SoundCategory.
package net.minecraft;

public enum class_3419 {
    /** BLOCKS */
    field_15245
}
