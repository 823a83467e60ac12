package com.pelsatia.util;

import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Utility methods for common world-event operations.
 */
public class EventUtils {

    /**
     * Broadcast a chat message to all players on the world's server.
     */
    public static void broadcastMessage(class_3218 world, String message) {
        // This passes false, while broadcastActionBar passes true per player; the doc comments tie
        // that flag to chat versus action bar.
        world.method_8503().method_3760()
                .method_43514(class_2561.method_30163(message), false);
    }

    /**
     * Send an action-bar message to all players on the world's server.
     */
    public static void broadcastActionBar(class_3218 world, String message) {
        // The text is rebuilt for each player in the list at call time.
        world.method_8503().method_3760().method_14571()
                .forEach(player -> player.method_7353(class_2561.method_30163(message), true));
    }
}
