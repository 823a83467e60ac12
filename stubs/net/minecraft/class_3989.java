// Stand-in for the host (Minecraft 1.21.1, see README): a plain WanderingTraderEntity: its offers and despawn delay.
package net.minecraft;

public class class_3989 extends class_1297 {
    private final class_1916 offers = new class_1916();
    private int despawnDelay;

    public class_3989(class_1299<?> type, class_1937 world) { super(type, world); }

    /** getOffers */
    public class_1916 method_8264() { return offers; }

    /** setDespawnDelay */
    public void method_18013(int despawnDelay) { this.despawnDelay = despawnDelay; }

    public int getDespawnDelay() { return despawnDelay; }
}
