package com.pelsatia.event;

import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Interface that all world events must implement.
 * Each event has a weight (higher = more likely to be chosen).
 */
public interface WorldEvent {

    /** Display name shown in broadcasts */
    String getName();

    /** Execute the event */
    void execute(class_3218 world, List<class_3222> onlinePlayers);

    /**
     * Whether this event can run given current server state.
     * E.g. BloodMoon only runs at nightfall in the Overworld.
     */
    boolean canRun(class_3218 world);

    /**
     * Higher weight = more likely to be selected when multiple events are eligible.
     */
    int getWeight();
}
