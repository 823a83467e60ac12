// Stand-in for the host (Minecraft 1.21.1, see README): a plain PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    /** getPlayerList */
    public List<class_3222> method_14571() { return players; }

    /** broadcast: to every player, and chat is printed on the console too. */
    public void method_43514(class_2561 message, boolean overlay) {
        if (!overlay) System.out.println("[Chat, tick " + server.method_3780() + "] " + message.getString());
        players.forEach(player -> player.method_7353(message, overlay));
    }
}
