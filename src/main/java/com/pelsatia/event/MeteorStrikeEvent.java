/*
 * Drops a meteor near a randomly chosen online player, in the Overworld only. The impact point is
 * picked and announced at once. After a short delay, a task on the server executor carves a sphere
 * of air with a mixed rim, places up to 12 blocks from a weighted roll inside its lower part,
 * plays a sound and particles, and broadcasts again. A single shared random source drives every
 * choice.
 */
package com.pelsatia.event;

import com.pelsatia.util.EventUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Meteor Strike Event — Warns players, then spawns a crater with rare ores
 * near a random online player. Only triggers in the Overworld.
 */
public class MeteorStrikeEvent implements WorldEvent {

    /**
     * The same unseeded source feeds the target pick, the offsets, the rim mix and the block
     * rolls.
     */
    private static final Random RANDOM = new Random();

    @Override
    public String getName() { return "Meteor Strike"; }

    @Override
    public int getWeight() { return 10; }

    @Override
    public boolean canRun(class_3218 world) {
        // Only the dimension is checked; any time of day qualifies.
        return world.method_27983() == class_1937.field_25179;
    }

    @Override
    public void execute(class_3218 world, List<class_3222> players) {
        // With no players there is no target, so nothing is announced and no block changes.
        if (players.isEmpty()) return;

        // Pick a random player to target
        class_3222 target = players.get(RANDOM.nextInt(players.size()));
        // The point is fixed before the delay, so the strike lands where it was announced even if
        // the player moves.
        class_2338 impactPos = findSurfaceNear(world, target);

        // Warn everyone about the target
        EventUtils.broadcastMessage(world,
            "§c☄ A meteor is heading toward " + target.method_5477().getString() + "'s location!");

        // Brief delay before impact, run on the server thread
        // After 100 ms, impact runs as a task on the server executor, so the block edits happen on
        // the server thread, which does not wait for it.
        CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS, world.method_8503()).execute(() -> {
            // Carving must come first: the later pass only fills air, and it relies on this sphere
            // having hollowed its area.
            carveCrater(world, impactPos, 6);
            fillCraterOres(world, impactPos);

            // Sound and particles at impact
            world.method_60511(null, impactPos.method_10263(), impactPos.method_10264(), impactPos.method_10260(),
                class_3417.field_15152,
                class_3419.field_15245, 4.0f, 0.8f);

            // Spawns 5 particles at the impact point, spread 2.0 on each axis, at speed 0.1.
            world.method_14199(class_2398.field_11221,
                impactPos.method_10263(), impactPos.method_10264(), impactPos.method_10260(),
                5, 2.0, 2.0, 2.0, 0.1);

            // The target's name is read again when the task runs.
            EventUtils.broadcastMessage(world,
                "§6☄ A meteor has struck near " + target.method_5477().getString() +
                "! Investigate the crater for rare materials.");
        });
    }

    private class_2338 findSurfaceNear(class_3218 world, class_3222 player) {
        // The offset falls in -64..63 on each horizontal axis.
        int offsetX = RANDOM.nextInt(128) - 64;
        int offsetZ = RANDOM.nextInt(128) - 64;
        // The cast truncates toward zero, so an x of -10.7 becomes -10, not -11.
        int x = (int) player.method_23317() + offsetX;
        int z = (int) player.method_23321() + offsetZ;
        // The heightmap lookup uses only x and z and returns the surface position of that column,
        // so the Y of 0 has no effect.
        return world.method_8598(class_2902.class_2903.field_13202, new class_2338(x, 0, z));
    }

    private void carveCrater(class_3218 world, class_2338 center, int radius) {
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // The distance uses the offsets before the vertical shift, so the sphere's
                    // centre sits radius/2 below center: 3 blocks down for radius 6.
                    double distSq = x*x + y*y + z*z;
                    class_2338 pos = center.method_10069(x, y - radius / 2, z);

                    // Air up to distSq 36 and rim up to 56.25 (radius 7.5); the loop stops at ±6
                    // on each axis, so the rim only appears where it fits inside that cube.
                    if (distSq <= radius * radius) {
                        // Inner crater — air
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    } else if (distSq <= (radius + 1.5) * (radius + 1.5)) {
                        // Rim — randomly mixed blocks
                        if (RANDOM.nextFloat() < 0.3f) {
                            // About 30% of rim blocks get this kind; the rest get the one below.
                            world.method_8501(pos, class_2246.field_10092.method_9564());
                        } else {
                            world.method_8501(pos, class_2246.field_23869.method_9564());
                        }
                    }
                }
            }
        }
    }

    private void fillCraterOres(class_3218 world, class_2338 center) {
        int placed = 0;
        int attempts = 0;

        // Ends at 12 placements or 40 tries, whichever comes first.
        while (placed < 12 && attempts < 40) {
            attempts++;
            // nextInt(6) - 3 gives -3..2, a 6×6 patch shifted toward negative x and z.
            int x = RANDOM.nextInt(6) - 3;
            int z = RANDOM.nextInt(6) - 3;
            // A Y offset of -4 is one block below the sphere's centre (offset -3), so every pick
            // here was carved to air: x=-3, z=-3 gives distSq 9+1+9=19, under 36.
            class_2338 orePos = center.method_10069(x, -4, z);

            // A spot already filled by an earlier pick is no longer air, so it is skipped but
            // still uses up an attempt.
            if (!world.method_8320(orePos).method_26215()) continue;

            // The roll picks one of four blocks with chances of 5%, 15%, 30% and 50%.
            float roll = RANDOM.nextFloat();
            if (roll < 0.05f) {
                world.method_8501(orePos, class_2246.field_22109.method_9564());
            } else if (roll < 0.20f) {
                world.method_8501(orePos, class_2246.field_10442.method_9564());
            } else if (roll < 0.50f) {
                world.method_8501(orePos, class_2246.field_10571.method_9564());
            } else {
                world.method_8501(orePos, class_2246.field_10212.method_9564());
            }
            // Only a block that was actually set counts toward the 12.
            placed++;
        }
    }
}
