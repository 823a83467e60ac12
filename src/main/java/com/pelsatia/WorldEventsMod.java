/*
 * Common start-up for client and server: it logs, then registers the active-event tracker, the
 * scheduler and the Golden Hour block-break hook in that order, and logs once more.
 */
package com.pelsatia;

import com.pelsatia.event.GoldenHourEvent;
import com.pelsatia.manager.ActiveEventManager;
import com.pelsatia.manager.EventScheduler;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorldEventsMod implements ModInitializer {
    public static final String MOD_ID = "world_events";
    /**
     * Named by the mod id and shared by every class here, including the client initializer.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[World Events] Initializing event system...");

        ActiveEventManager.register();
        EventScheduler.register();
        GoldenHourEvent.register();

        // The interval in this line is fixed text and is not read from the scheduler.
        LOGGER.info("[World Events] Ready. Events will fire every ~20 minutes.");
    }
}
