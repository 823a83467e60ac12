// Stand-in for the host (Minecraft 1.21.1, see README): a plain PlayerEntity.
package net.minecraft;

public abstract class class_1657 extends class_1297 {
    protected class_1657(class_1299<?> type, class_1937 world) { super(type, world); }

    /** getMainHandStack: stand-in players mine bare-handed. */
    public class_1799 method_6047() { return class_1799.field_8037; }
}
