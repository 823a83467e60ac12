// Stand-in for the host (Fabric Loader, see README): the two sides a game runs as.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
