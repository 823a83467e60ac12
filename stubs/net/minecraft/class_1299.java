// Stand-in for the host (Minecraft 1.21.1, see README): a plain EntityType: its id and how to make one.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    /** ZOMBIE */
    public static final class_1299<class_1297> field_6051 = new class_1299<>("minecraft:zombie", class_1297::new);
    /** SKELETON */
    public static final class_1299<class_1297> field_6137 = new class_1299<>("minecraft:skeleton", class_1297::new);
    /** SPIDER */
    public static final class_1299<class_1297> field_6079 = new class_1299<>("minecraft:spider", class_1297::new);
    /** WITCH */
    public static final class_1299<class_1297> field_6145 = new class_1299<>("minecraft:witch", class_1297::new);
    /** CREEPER */
    public static final class_1299<class_1297> field_6046 = new class_1299<>("minecraft:creeper", class_1297::new);
    /** WANDERING_TRADER */
    public static final class_1299<class_3989> field_17713 =
        new class_1299<>("minecraft:wandering_trader", class_3989::new);
    /** PLAYER: players join, they are not created. */
    public static final class_1299<class_3222> field_6097 = new class_1299<>("minecraft:player", null);

    private final String id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.id = id;
        this.factory = factory;
    }

    public String id() { return id; }

    /** create */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }
}
