// Stand-in for the host (Minecraft 1.21.1, see README): a plain BlockPos, equal by value.
package net.minecraft;

public record class_2338(int x, int y, int z) {
    /** add */
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }
    /** getX */
    public int method_10263() { return x; }
    /** getY */
    public int method_10264() { return y; }
    /** getZ */
    public int method_10260() { return z; }
}
