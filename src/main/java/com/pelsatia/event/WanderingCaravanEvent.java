package com.pelsatia.event;

import com.pelsatia.util.EventUtils;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.class_9306;

/**
 * Wandering Caravan Event — Spawns 2-3 wandering traders near a player
 * with exclusive trades not available from regular wandering traders.
 * Traders despawn after 10 minutes automatically via their DespawnDelay.
 */
public class WanderingCaravanEvent implements WorldEvent {

    private static final Random RANDOM = new Random();
    /**
     * 20 × 60 × 10 = 12000 ticks.
     */
    private static final int CARAVAN_LIFETIME = 20 * 60 * 10; // 10 minutes in ticks

    @Override
    public String getName() { return "Wandering Caravan"; }

    @Override
    public int getWeight() { return 20; }

    @Override
    public boolean canRun(class_3218 world) {
        // Only run during daytime
        long time = world.method_8532() % 24000;
        // Overworld only, during the first half of the day cycle (0 to 11999).
        return world.method_27983() == class_1937.field_25179 && time < 12000;
    }

    @Override
    public void execute(class_3218 world, List<class_3222> players) {
        if (players.isEmpty()) return;

        // A random online player is the anchor for the spawn spot and the broadcast.
        class_3222 anchor = players.get(RANDOM.nextInt(players.size()));
        class_2338 spawnPos = findClearSpot(world, anchor);

        // Spawn 2-3 wandering traders side by side
        int caravanSize = 2 + RANDOM.nextInt(2);
        // nextInt(2) gives 0 or 1, so there are 2 or 3 traders, 2 blocks apart along X. All use
        // the surface height of the first spot.
        for (int i = 0; i < caravanSize; i++) {
            class_3989 trader = class_1299.field_17713.method_5883(world);
            // A trader that fails to be created is skipped, so the caravan can be smaller than
            // rolled.
            if (trader == null) continue;

            class_2338 offset = spawnPos.method_10069(i * 2, 0, 0);
            trader.method_5808(offset.method_10263() + 0.5, offset.method_10264(), offset.method_10260() + 0.5, 0, 0);

            // Replace their trade offers with our exclusive ones
            addExclusiveTrades(trader);

            // Set despawn delay
            trader.method_18013(CARAVAN_LIFETIME);

            // Trades and despawn delay are set before the trader is added to the world.
            world.method_30771(trader);
        }

        EventUtils.broadcastMessage(world,
            "§e🛒 A wandering caravan has arrived near " +
            anchor.method_5477().getString() +
            "! They carry rare goods — hurry, they won't stay long!");
    }

    /**
     * Sets 6 exclusive trade offers on the wandering trader,
     * replacing their default offers entirely.
     */
    private void addExclusiveTrades(class_3989 trader) {
        // Each offer's integers are uses so far, max uses and merchant experience; 0.05 is the
        // price multiplier. Max uses run 1, 1, 3, 2, 3, 5.
        class_1916 offers = new class_1916();

        // Trade 1: 64 Emeralds plus a second cost item
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 64),
            Optional.of(new class_9306(class_1802.field_22020, 4)),
            new class_1799(class_1802.field_8833),
            0, 1, 0, 0.05f
        ));

        // Trade 2: 48 Emeralds
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 48),
            Optional.empty(),
            new class_1799(class_1802.field_8137),
            0, 1, 0, 0.05f
        ));

        // Trade 3: 32 Emeralds for two items
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 32),
            Optional.empty(),
            new class_1799(class_1802.field_8367, 2),
            0, 3, 0, 0.05f
        ));

        // Trade 4: 20 Emeralds
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 20),
            Optional.empty(),
            new class_1799(class_1802.field_8207, 1),
            0, 2, 0, 0.05f
        ));

        // Trade 5: 25 Emeralds
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 25),
            Optional.empty(),
            new class_1799(class_1802.field_8288, 1),
            0, 3, 0, 0.05f
        ));

        // Trade 6: 10 Emeralds for four items
        offers.add(new class_1914(
            new class_9306(class_1802.field_8687, 10),
            Optional.empty(),
            new class_1799(class_1802.field_8815, 4),
            0, 5, 0, 0.05f
        ));

        // Clear the existing offers and add ours
        trader.method_8264().clear();
        // Because the list was cleared first, only these six offers remain.
        trader.method_8264().addAll(offers);
    }

    private class_2338 findClearSpot(class_3218 world, class_3222 player) {
        int offsetX = RANDOM.nextInt(40) - 20;
        int offsetZ = RANDOM.nextInt(40) - 20;
        class_2338 base = player.method_24515().method_10069(offsetX, 0, offsetZ);
        // Offsets span -20 to 19. Y comes from the heightmap, so traders stand on the surface.
        return world.method_8598(class_2902.class_2903.field_13202, base);
    }
}
