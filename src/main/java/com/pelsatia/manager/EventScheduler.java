package com.pelsatia.manager;

import com.pelsatia.WorldEventsMod;
import com.pelsatia.event.BloodMoonEvent;
import com.pelsatia.event.GoldenHourEvent;
import com.pelsatia.event.MeteorStrikeEvent;
import com.pelsatia.event.WanderingCaravanEvent;
import com.pelsatia.event.WorldEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Central scheduler that decides when world events should fire.
 * <p>
 * Runs on every server tick but only checks for new events once per
 * {@link #CHECK_INTERVAL} ticks, and only after a minimum
 * {@link #MIN_GAP} gap since the last event.
 */
public class EventScheduler {

    private static final int CHECK_INTERVAL = 24000;
    /**
     * lastEventTick only changes on check ticks, which are 24000 apart. While CHECK_INTERVAL
     * exceeds MIN_GAP, this gap only blocks the check at tick 0.
     */
    private static final int MIN_GAP = 12000;
    private static final Random RANDOM = new Random();
    private static final List<WorldEvent> EVENTS = new ArrayList<>();

    /**
     * Because this starts at 0, the check at tick 0 is skipped, and the first event can fire no
     * earlier than tick 24000.
     */
    private static long lastEventTick = 0;

    /**
     * Call this once during mod init to register the scheduler and events.
     */
    public static void register() {
        // --- Register all events ---
        EVENTS.add(new MeteorStrikeEvent());
        EVENTS.add(new BloodMoonEvent());
        EVENTS.add(new WanderingCaravanEvent());
        EVENTS.add(new GoldenHourEvent());

        // Calling register() again would add every event and this tick handler a second time.
        ServerTickEvents.END_SERVER_TICK.register(EventScheduler::onTick);

        WorldEventsMod.LOGGER.info("[EventScheduler] {} events registered.", EVENTS.size());
    }

    private static void onTick(MinecraftServer server) {
        long currentTick = server.method_3780();

        // Only check at configured interval
        if (currentTick % CHECK_INTERVAL != 0) return;

        // Enforce minimum gap between events
        if (currentTick - lastEventTick < MIN_GAP) return;

        class_3218 overworld = server.method_30002();

        // Collect online players
        List<class_3222> players = new ArrayList<>(
                server.method_3760().method_14571());
        if (players.isEmpty()) return;

        // Pick an eligible event using weighted randomness
        WorldEvent chosen = weightedPick(overworld);
        if (chosen == null) return;

        WorldEventsMod.LOGGER.info("[EventScheduler] Triggering event: {}", chosen.getName());
        chosen.execute(overworld, players);
        // The gap resets only when an event actually executes. Checks skipped for no players or no
        // eligible event leave it unchanged.
        lastEventTick = currentTick;
    }

    /**
     * Weighted random selection among eligible events.
     */
    private static WorldEvent weightedPick(class_3218 world) {
        List<WorldEvent> eligible = EVENTS.stream()
                .filter(e -> e.canRun(world))
                .toList();

        if (eligible.isEmpty()) return null;

        int totalWeight = eligible.stream().mapToInt(WorldEvent::getWeight).sum();
        // nextInt throws unless totalWeight is positive. With weights 5, 3 and 2 the total is 10:
        // rolls 0-4 pick the first, 5-7 the second and 8-9 the third.
        int roll = RANDOM.nextInt(totalWeight);

        int cumulative = 0;
        for (WorldEvent event : eligible) {
            cumulative += event.getWeight();
            if (roll < cumulative) return event;
        }

        // With positive weights the loop always returns, so this line is reached only for other
        // weight totals.
        return eligible.get(eligible.size() - 1);
    }
}
