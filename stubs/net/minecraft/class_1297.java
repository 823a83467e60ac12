// Stand-in for the host (Minecraft 1.21.1, see README): a plain Entity: a type and a position.
package net.minecraft;

public class class_1297 {
    private final class_1299<?> type;
    private double x, y, z;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; }

    public class_1299<?> getType() { return type; }

    /** refreshPositionAndAngles */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getBlockPos */
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** getX */
    public double method_23317() { return x; }

    /** getZ */
    public double method_23321() { return z; }

    /** getName */
    public class_2561 method_5477() { return class_2561.method_30163(type.id()); }
}
