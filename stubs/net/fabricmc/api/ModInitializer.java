// Stand-in for the host (Fabric Loader, see README): the main entrypoint, called on both sides.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
