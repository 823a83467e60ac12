/*
 * Tests the mod as a whole: loading it with the client entrypoint, counting down active events
 * once per server tick, and having the scheduler fire events at a fixed tick interval. Loading
 * runs once, before all tests, with System.err captured, so that the init messages can be checked
 * as text. Which event ran is read from a player's chat, by matching each line against the phrase
 * that opens that event's announcement.
 */
package com.pelsatia;

import static org.junit.jupiter.api.Assertions.*;

import com.pelsatia.manager.ActiveEventManager;

import example.RunServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldEventsModTest {
    /**
     * The order matters: index 0 is Meteor, 1 Blood Moon, 2 Caravan and 3 Golden Hour, and the
     * tests below look them up by index.
     */
    static final List<String> STARTS = List.of(
        "A meteor is heading", "The moon rises blood red", "A wandering caravan has arrived", "A Golden Hour has begun");
    static String initLog;

    @BeforeAll
    static void loadAsTheLoaderDoes() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // The stream flushes automatically. The finally block puts the old System.err back even if
        // loading throws.
        System.setErr(new PrintStream(captured, true));
        try {
            RunServer.loadMod(true);
        } finally {
            System.setErr(err);
        }
        initLog = captured.toString();
    }

    /** The event that each chat line of the player started, by the start of its message. */
    static Map<String, Long> started(class_3222 player) {
        // Every line is checked against every phrase, and a line that matches none counts for
        // nothing. The later "A meteor has struck" line does not match "A meteor is heading", so
        // each meteor is counted once.
        return player.getChat().stream()
            .flatMap(line -> STARTS.stream().filter(line::contains))
            .collect(Collectors.groupingBy(Function.identity(), Collectors.counting()));
    }

    static long total(class_3222 player) {
        return started(player).values().stream().mapToLong(Long::longValue).sum();
    }

    /**
     * Does nothing if the server's tick counter has already reached the target.
     */
    static void tickTo(MinecraftServer server, int tick) {
        while (server.method_3780() < tick) server.tick();
    }

    @Test
    void loaderRunsBothEntrypoints() {
        assertTrue(initLog.contains("Initializing event system"), initLog);
        assertTrue(initLog.contains("[EventScheduler] 4 events registered."), initLog);
        assertTrue(initLog.contains("Ready. Events will fire every ~20 minutes."), initLog);
        assertTrue(initLog.contains("[World Events] Client initialized."), initLog);
    }

    @Test
    void activeEventsCountDownOnePerServerTick() {
        MinecraftServer server = new MinecraftServer();
        // A duration of 0 is expected to be gone after one tick, while 2 drops to 1.
        ActiveEventManager.startEvent("Test", 2);
        ActiveEventManager.startEvent("Zero", 0);
        assertTrue(ActiveEventManager.isEventActive("Test"));
        assertEquals(2, ActiveEventManager.getTicksRemaining("Test"));
        server.tick();
        assertEquals(1, ActiveEventManager.getTicksRemaining("Test"));
        assertFalse(ActiveEventManager.isEventActive("Zero"));
        // Starting "Test" again replaces the remaining 1 with 5 instead of adding to it. After 4
        // more ticks, 1 is left, and the fifth tick ends the event at 0.
        ActiveEventManager.startEvent("Test", 5);
        assertEquals(5, ActiveEventManager.getTicksRemaining("Test"));
        for (int i = 0; i < 4; i++) server.tick();
        assertTrue(ActiveEventManager.isEventActive("Test"));
        server.tick();
        assertFalse(ActiveEventManager.isEventActive("Test"));
        assertEquals(0, ActiveEventManager.getTicksRemaining("Test"));

        ActiveEventManager.startEvent("A", 100);
        ActiveEventManager.startEvent("B", 100);
        ActiveEventManager.stopEvent("A");
        assertFalse(ActiveEventManager.isEventActive("A"));
        assertTrue(ActiveEventManager.isEventActive("B"));
        ActiveEventManager.clear();
        assertFalse(ActiveEventManager.isEventActive("B"));
    }

    @Test
    void schedulerRunsOneWeightedEligibleEventEachInterval() {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.method_30002();
        world.setTimeOfDay(1000);

        // No player online: the check at 24000 runs nothing.
        tickTo(server, 24001);
        assertTrue(world.getEntities().isEmpty() && world.getChangedBlocks().isEmpty());
        assertFalse(ActiveEventManager.isEventActive("GoldenHour"));

        class_3222 player = server.addPlayer("Alex", 0, 0);
        // The next check comes at tick 48000. Nothing runs before it, and exactly one event runs
        // on it. The check at 72000 works the same way.
        tickTo(server, 47999);
        assertEquals(0, total(player));
        server.tick();
        assertEquals(1, total(player));
        tickTo(server, 71999);
        assertEquals(1, total(player));
        server.tick();
        assertEquals(2, total(player));
        assertFalse(started(player).containsKey(STARTS.get(1)), "no Blood Moon by day");

        // Checks at the start of night: Meteor 10, Blood Moon 15 and Golden Hour 25 are eligible.
        world.setTimeOfDay(12500);
        player.getChat().clear();
        // Each pass jumps 24000 ticks to the next check, and every check is expected to fire
        // exactly one event.
        for (int check = 0; check < 150; check++) tickTo(server, server.method_3780() + 24000);
        Map<String, Long> counts = started(player);
        assertEquals(150, total(player));
        assertFalse(counts.containsKey(STARTS.get(2)), "no caravan at night");
        // The weights add up to 10 + 15 + 25 = 50, so 150 checks give expected counts of 30, 45
        // and 75. The deltas of 18, 20 and 20 allow for random spread.
        assertEquals(30, counts.getOrDefault(STARTS.get(0), 0L), 18);
        assertEquals(45, counts.getOrDefault(STARTS.get(1), 0L), 20);
        assertEquals(75, counts.getOrDefault(STARTS.get(3), 0L), 20);
    }
}
