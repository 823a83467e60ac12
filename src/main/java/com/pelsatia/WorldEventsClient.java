/*
 * Client-side entry point that only writes a start-up line to the shared logger; it registers
 * nothing and keeps no state.
 */
package com.pelsatia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WorldEventsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        WorldEventsMod.LOGGER.info("[World Events] Client initialized.");
    }
}
