// Stand-in for the host (Fabric Loader, see README): the client entrypoint, called on the client only.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
