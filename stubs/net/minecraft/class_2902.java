// Stand-in for the host (Minecraft 1.21.1, see README): a plain Heightmap.
package net.minecraft;

public class class_2902 {
    /** Heightmap.Type */
    public enum class_2903 {
        /** WORLD_SURFACE */
        field_13202
    }
}
