package com.pelsatia.event;

import com.pelsatia.manager.ActiveEventManager;
import com.pelsatia.util.EventUtils;

import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2248;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Golden Hour Event — All ore drops are doubled for 5 minutes.
 * Registered as an active event while it lasts.
 */
public class GoldenHourEvent implements WorldEvent {

    /**
     * 20 ticks per second × 300 s = 6000 ticks. This is used for both the active-event record and
     * the effect length.
     */
    public static final int DURATION_TICKS = 20 * 60 * 5; // 5 minutes

    /**
     * While a Golden Hour runs, an ore that a player breaks drops its items once more.
     */
    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (ActiveEventManager.isEventActive("GoldenHour") && state.method_26164(ConventionalBlockTags.ORES)) {
                class_2248.method_9511(state, world, pos, blockEntity, player, player.method_6047());
            }
        });
    }

    @Override
    public String getName() { return "Golden Hour"; }

    @Override
    public int getWeight() { return 25; }

    @Override
    public boolean canRun(class_3218 world) {
        // Can't stack this event
        return !ActiveEventManager.isEventActive("GoldenHour");
    }

    @Override
    public void execute(class_3218 world, List<class_3222> players) {
        // The key must match the one canRun checks, or Golden Hours could overlap.
        ActiveEventManager.startEvent("GoldenHour", DURATION_TICKS);

        EventUtils.broadcastMessage(world,
            "§6✨ A Golden Hour has begun! All ore drops are doubled for 5 minutes!");

        // Give all players a temporary effect for the duration of the event
        for (class_3222 player : players) {
            player.method_6092(new class_1293(
                class_1294.field_5917,
                DURATION_TICKS,
                1 // Level II
            ));
        }

        // Simple thread-based timer for the warning and expiry messages; a daemon, so a stopping
        // server is not kept alive, and nothing is posted to it once stopped
        Thread timer = new Thread(() -> {
            try {
                // 4 min warning, then 1 min, then end
                Thread.sleep(4 * 60 * 1000L);
                if (!world.method_8503().method_3806()) return;
                world.method_8503().execute(() -> {
                    // The warning is skipped if the manager no longer lists the event; the end
                    // message below is sent without this check.
                    if (ActiveEventManager.isEventActive("GoldenHour")) {
                        EventUtils.broadcastMessage(world,
                            "§e⚠ Golden Hour ends in 1 minute!");
                    }
                });

                Thread.sleep(60 * 1000L);
                if (!world.method_8503().method_3806()) return;
                world.method_8503().execute(() -> {
                    EventUtils.broadcastMessage(world,
                        "§7✨ The Golden Hour has ended. Back to normal mining.");
                });
            } catch (InterruptedException ignored) {}
        });
        timer.setDaemon(true);
        timer.start();
    }
}
