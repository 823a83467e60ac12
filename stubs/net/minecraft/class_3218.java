// Stand-in for the host (Minecraft 1.21.1, see README): a plain ServerWorld: flat ground up to
// GROUND_HEIGHT, the blocks set on it, and what was spawned, played and dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Every block below this height is stone until it is set. */
    public static final int GROUND_HEIGHT = 64;
    private static final int BOTTOM = -64;
    private static final int TOP = 320;

    private final MinecraftServer server;
    private final Map<class_2338, class_2680> changedBlocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<String> sounds = new ArrayList<>();
    private final List<String> particles = new ArrayList<>();
    private final List<class_1799> drops = new ArrayList<>();
    private long timeOfDay;

    public class_3218(MinecraftServer server) { this.server = server; }

    @Override
    public class_5321<class_1937> method_27983() { return field_25179; }

    /** getTimeOfDay */
    public long method_8532() { return timeOfDay; }

    public void setTimeOfDay(long timeOfDay) { this.timeOfDay = timeOfDay; }

    /** getServer */
    public MinecraftServer method_8503() { return server; }

    /** getTopPosition: the first air above the column's highest block. */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        for (int y = TOP - 1; y >= BOTTOM; y--) {
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) {
                return new class_2338(pos.x(), y + 1, pos.z());
            }
        }
        return new class_2338(pos.x(), BOTTOM, pos.z());
    }

    /** getLightLevel: daylight from 0 to 11999, dark from 12000 to 23999. */
    public int method_22339(class_2338 pos) { return timeOfDay % 24000 < 12000 ? 15 : 0; }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 set = changedBlocks.get(pos);
        if (set != null) return set;
        return (pos.y() < GROUND_HEIGHT ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    /** setBlockState */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        changedBlocks.put(pos, state);
        return true;
    }

    /** spawnEntity */
    public boolean method_30771(class_1297 entity) { return entities.add(entity); }

    /** playSound */
    public void method_60511(class_1657 source, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
        sounds.add(sound.id());
    }

    /** spawnParticles */
    public void method_14199(class_2400 particle, double x, double y, double z, int count,
                             double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(particle.id());
    }

    /** As the game breaks a block for a player: it turns to air, its drops fall, then AFTER runs. */
    public void breakBlock(class_3222 player, class_2338 pos) {
        class_2680 state = method_8320(pos);
        method_8501(pos, class_2246.field_10124.method_9564());
        class_2248.method_9511(state, this, pos, null, player, player.method_6047());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this, player, pos, state, null);
    }

    void dropStack(class_2338 pos, class_1799 stack) { drops.add(stack); }

    public Map<class_2338, class_2680> getChangedBlocks() { return changedBlocks; }

    public List<class_1297> getEntities() { return entities; }

    public List<String> getSounds() { return sounds; }

    public List<String> getParticles() { return particles; }

    public List<class_1799> getDrops() { return drops; }
}
