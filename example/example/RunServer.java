// The example: it does Fabric Loader's and a Minecraft server's part for the stand-in host in stubs/.
// Arguments: [--client] [--time TIME_OF_DAY] [--ticks FAST_TICKS] [--seconds REAL_SECONDS] [PLAYER ...]
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class RunServer {

    /** As the loader does: reads fabric.mod.json and calls its main entrypoints, then client ones on a client. */
    public static void loadMod(boolean client) throws Exception {
        // If fabric.mod.json is not on the classpath, getResourceAsStream gives null, and the
        // InputStreamReader constructor then throws NullPointerException.
        try (Reader reader = new InputStreamReader(
                RunServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            // Main entrypoints always run first. On a server the "client" array is never read, so
            // it may be absent there.
            if (!client) return;
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        }
    }

    /**
     * Needs a no-argument constructor that the caller can access. A non-public one is found but
     * makes newInstance throw IllegalAccessException.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        boolean client = false;
        long time = 0;
        int ticks = 0;
        int seconds = 0;
        List<String> players = new ArrayList<>();
        // Flags that take a value consume the next argument through ++i, so such a flag given last
        // throws ArrayIndexOutOfBoundsException. Any other word, even an unknown flag, is taken as
        // a player name.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--client" -> client = true;
                case "--time" -> time = Long.parseLong(args[++i]);
                case "--ticks" -> ticks = Integer.parseInt(args[++i]);
                case "--seconds" -> seconds = Integer.parseInt(args[++i]);
                default -> players.add(args[i]);
            }
        }

        loadMod(client);
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        world.setTimeOfDay(time);
        // Players are placed 32 blocks apart, so the third one stands at 64.
        for (int i = 0; i < players.size(); i++) server.addPlayer(players.get(i), 32 * i, 0);

        // Fast ticks run back to back, with no sleep between them.
        for (int i = 0; i < ticks; i++) server.tick();
        // Then 20 ticks a second, so that the mod's timers, which count real time, can land.
        long next = System.nanoTime();
        // seconds 3 gives 60 ticks. The deadline moves 50 ms further ahead each time, counted from
        // the start, so a late tick shortens the next sleep instead of pushing all later ticks
        // back. Math.max keeps the sleep from going negative when the loop is behind.
        for (int i = 0; i < seconds * 20; i++) {
            next += 50_000_000L;
            Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000));
            server.tick();
        }

        // Reduced mod 24000, so a time of 36500 prints as 12500.
        System.out.println("After tick " + server.method_3780() + ", time of day " + world.method_8532() % 24000 + ":");
        System.out.println("  entities: " + count(world.getEntities().stream().map(e -> e.getType().id())));
        System.out.println("  blocks changed: "
            + count(world.getChangedBlocks().values().stream().map(state -> state.block().id())));
        System.out.println("  sounds: " + count(world.getSounds().stream()) + ", particles: "
            + count(world.getParticles().stream()));
        for (class_3222 player : server.method_3760().method_14571()) {
            System.out.println("  " + player.method_5477().getString() + "'s effects: " + player.getEffects().stream()
                .map(e -> e.effect().id() + " " + (e.amplifier() + 1) + " for " + e.duration() + " ticks").toList());
        }
        server.stop();
    }

    /**
     * Counts equal ids, and the TreeMap keeps them sorted, so the output order is stable. For
     * example, zombie, zombie, spider prints as {minecraft:spider=1, minecraft:zombie=2}.
     */
    private static TreeMap<String, Long> count(Stream<String> ids) {
        return ids.collect(Collectors.groupingBy(Function.identity(), TreeMap::new, Collectors.counting()));
    }
}
