package com.pelsatia.event;

import com.pelsatia.util.EventUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Blood Moon Event — Spawns waves of hostile mobs near all players.
 * Only triggers at nightfall. Broadcasts a red moon warning before spawning.
 */
public class BloodMoonEvent implements WorldEvent {

    private static final Random RANDOM = new Random();

    @Override
    public String getName() { return "Blood Moon"; }

    @Override
    public int getWeight() { return 15; }

    @Override
    public boolean canRun(class_3218 world) {
        // Time of day wraps every 24000 ticks. The open window from 12000 to 13000 is the first
        // thousand ticks of night.
        long time = world.method_8532() % 24000;
        return world.method_27983() == class_1937.field_25179 && time > 12000 && time < 13000;
    }

    @Override
    public void execute(class_3218 world, List<class_3222> players) {
        if (players.isEmpty()) return;

        EventUtils.broadcastMessage(world,
            "§4🌕 The moon rises blood red. Something is very wrong tonight...");

        // Start first wave immediately
        for (class_3222 player : players) {
            spawnMobWave(world, player);
        }

        // Schedule a second wave after 5 minutes (300,000ms)
        scheduleMidNightWave(world, players);
    }

    private void spawnMobWave(class_3218 world, class_3222 player) {
        // nextInt(6) yields 0 to 5, so there are 6 to 11 spawn attempts; bright spots are skipped,
        // so fewer mobs may appear.
        int spawnCount = 6 + RANDOM.nextInt(6); // 6-11 mobs per player

        for (int i = 0; i < spawnCount; i++) {
            // Scatter within 24 blocks of the player
            int offsetX = RANDOM.nextInt(48) - 24;
            // Both offsets span -24 to 23.
            int offsetZ = RANDOM.nextInt(48) - 24;

            class_2338 base = player.method_24515().method_10069(offsetX, 0, offsetZ);
            // Find the top surface to spawn on
            class_2338 spawnPos = world.method_8598(class_2902.class_2903.field_13202, base);

            // Don't spawn in light
            if (world.method_22339(spawnPos) > 7) continue;

            // The cumulative thresholds give the five mob types shares of 40%, 25%, 15%, 10% and
            // 10%.
            float roll = RANDOM.nextFloat();
            if (roll < 0.40f) {
                spawnMob(world, class_1299.field_6051, spawnPos);
            } else if (roll < 0.65f) {
                spawnMob(world, class_1299.field_6137, spawnPos);
            } else if (roll < 0.80f) {
                spawnMob(world, class_1299.field_6079, spawnPos);
            } else if (roll < 0.90f) {
                spawnMob(world, class_1299.field_6145, spawnPos);
            } else {
                spawnMob(world, class_1299.field_6046, spawnPos);
            }
        }
    }

    /**
     * The wait runs on its own daemon thread so ticking is not held up and a stopping server is not
     * kept alive; the spawn is then posted back to the server executor, unless it has stopped.
     */
    private void scheduleMidNightWave(class_3218 world, List<class_3222> players) {
        Thread wave = new Thread(() -> {
            try {
                Thread.sleep(5 * 60 * 1000L); // 5 minutes
                if (!world.method_8503().method_3806()) return;
                world.method_8503().execute(() -> {
                    long timeNow = world.method_8532() % 24000;
                    // The second wave only comes if it is still night. 300 s is 6000 ticks, so at
                    // normal tick rate a 12000 to 13000 start lands near 18000 to 19000.
                    if (timeNow > 13000 && timeNow < 23000) {
                        EventUtils.broadcastMessage(world,
                            "§4🌕 The blood moon reaches its peak. The horde grows stronger!");
                        players.forEach(p -> spawnMobWave(world, p));
                    }
                });
            } catch (InterruptedException ignored) {}
        });
        wave.setDaemon(true);
        wave.start();
    }

    private <T extends class_1297> void spawnMob(
        class_3218 world,
        class_1299<T> type,
        class_2338 pos
    ) {
        // If the type cannot create an entity, nothing is spawned. The +0.5 centres the mob on the
        // block.
        T entity = type.method_5883(world);
        if (entity == null) return;
        entity.method_5808(
            pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_30771(entity);
    }
}
