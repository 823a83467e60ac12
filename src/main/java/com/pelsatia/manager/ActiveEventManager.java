package com.pelsatia.manager;

import com.pelsatia.WorldEventsMod;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Tracks which events are currently active and when they expire.
 * <p>
 * Other systems can query this to check whether an event is running.
 */
public class ActiveEventManager {

    /** Map of event name -> remaining ticks */
    private static final Map<String, Integer> activeEvents = new HashMap<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Each entry loses one tick per server tick. An event started with N ticks is removed
            // at the end of the Nth tick, and a duration of 0 or less is dropped at the next tick.
            activeEvents.entrySet().removeIf(entry -> {
                int remaining = entry.getValue() - 1;
                if (remaining <= 0) {
                    WorldEventsMod.LOGGER.debug("[ActiveEventManager] Event '{}' has expired.", entry.getKey());
                    return true;
                }
                entry.setValue(remaining);
                return false;
            });
        });
    }

    /** Mark an event as started. */
    public static void startEvent(String name, int durationTicks) {
        // Starting an event that is already running replaces its remaining ticks instead of adding
        // to them.
        activeEvents.put(name, durationTicks);
        WorldEventsMod.LOGGER.info("[ActiveEventManager] Event '{}' started ({} ticks).", name, durationTicks);
    }

    /** Check if an event is currently running. */
    public static boolean isEventActive(String name) {
        // An entry is removed before its count reaches zero, so a key present here has at least 1
        // tick left.
        return activeEvents.containsKey(name);
    }

    /** Get remaining ticks for an event (0 if not active). */
    public static int getTicksRemaining(String name) {
        return activeEvents.getOrDefault(name, 0);
    }

    /** Force-stop an event. */
    public static void stopEvent(String name) {
        activeEvents.remove(name);
    }

    /** Clear all active events. */
    public static void clear() {
        activeEvents.clear();
    }
}
