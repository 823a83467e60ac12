// Stand-in for the host (Minecraft 1.21.1, see README): a plain ItemStack.
package net.minecraft;

public class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(new class_1792("minecraft:air"), 0);

    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 getItem() { return item; }

    public int getCount() { return count; }
}
