/*
 * Tests each of the four world events and the two broadcast helpers by calling them directly on
 * the stub server, with no scheduler involved. JUnit's default lifecycle builds a new instance for
 * each test, so each test gets its own server, world and the two players Alex and Steve, placed
 * 200 blocks apart. The mod's main entrypoints run once, before all tests. Each check reads back
 * what the stub world recorded (changed blocks, entities, sounds, particles and drops) and what
 * each player received in chat, on the action bar and as effects.
 */
package com.pelsatia;

import static org.junit.jupiter.api.Assertions.*;

import com.pelsatia.event.BloodMoonEvent;
import com.pelsatia.event.GoldenHourEvent;
import com.pelsatia.event.MeteorStrikeEvent;
import com.pelsatia.event.WanderingCaravanEvent;
import com.pelsatia.manager.ActiveEventManager;
import com.pelsatia.util.EventUtils;

import example.RunServer;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3989;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EventsTest {
    MinecraftServer server = new MinecraftServer();
    class_3218 world = server.method_30002();
    class_3222 alex = server.addPlayer("Alex", 0, 0);
    class_3222 steve = server.addPlayer("Steve", 200, 0);
    List<class_3222> players = List.of(alex, steve);

    @BeforeAll
    static void loadMod() throws Exception {
        RunServer.loadMod(false);
    }

    /**
     * Only positions that something has set are counted, so untouched ground stone and open air
     * never add to the total.
     */
    long blocks(class_2248 block) {
        return world.getChangedBlocks().values().stream().filter(state -> state.block() == block).count();
    }

    @Test
    void meteorCarvesACraterWithOres() throws InterruptedException {
        new MeteorStrikeEvent().execute(world, players);
        String warning = alex.getChat().get(0);
        assertTrue(warning.matches(".*A meteor is heading toward (Alex|Steve)'s location!"), warning);
        // Right after execute there is no air yet, because the crater is expected to appear on a
        // later server tick.
        assertEquals(0, blocks(class_2246.field_10124), "the impact comes later, on a tick of the server thread");

        // This polls up to 100 times, sleeping 10 ms and then ticking each time, so the impact
        // gets about a second of real time. The loop stops as soon as any air appears.
        for (int wait = 0; wait < 100 && blocks(class_2246.field_10124) == 0; wait++) {
            Thread.sleep(10);
            server.tick();
        }
        assertTrue(blocks(class_2246.field_10124) > 500);
        assertTrue(blocks(class_2246.field_10092) > 0 && blocks(class_2246.field_23869) > 0);
        long ores = blocks(class_2246.field_22109) + blocks(class_2246.field_10442)
            + blocks(class_2246.field_10571) + blocks(class_2246.field_10212);
        // The count covers all four ore kinds together and must be between 1 and 12.
        assertTrue(ores > 0 && ores <= 12, "ores: " + ores);
        assertEquals(List.of("minecraft:entity.generic.explode"), world.getSounds());
        assertEquals(List.of("minecraft:explosion_emitter"), world.getParticles());
        // Index 0 holds the warning that went to every player, so the strike report is expected at
        // index 1.
        assertTrue(steve.getChat().get(1).contains("A meteor has struck near"));
    }

    @Test
    void bloodMoonComesAtNightfallAndSpawnsInTheDarkOnly() {
        BloodMoonEvent bloodMoon = new BloodMoonEvent();
        // The window is expected to lie strictly between 12000 and 13000 in each day. For example,
        // 36500 mod 24000 is 12500, which is inside, while 36000 mod 24000 is 12000, which is
        // outside.
        for (long time : new long[] {12000, 13000, 11999, 23999, 36000}) {
            world.setTimeOfDay(time);
            assertFalse(bloodMoon.canRun(world), "time " + time);
        }
        for (long time : new long[] {12001, 12999, 36500}) {
            world.setTimeOfDay(time);
            assertTrue(bloodMoon.canRun(world), "time " + time);
        }

        // At 1000 the stub gives light 15, so no mob may spawn.
        world.setTimeOfDay(1000);
        bloodMoon.execute(world, players);
        assertTrue(world.getEntities().isEmpty(), "no mob spawns in daylight");

        world.setTimeOfDay(12500);
        bloodMoon.execute(world, players);
        assertTrue(alex.getChat().get(1).contains("The moon rises blood red"));
        int mobs = world.getEntities().size();
        // The test expects 12 to 22 mobs in all for the two players, each of one of the five
        // hostile kinds below.
        assertTrue(mobs >= 12 && mobs <= 22, "mobs: " + mobs);
        Set<class_1299<?>> kinds = Set.of(class_1299.field_6051, class_1299.field_6137, class_1299.field_6079,
            class_1299.field_6145, class_1299.field_6046);
        assertTrue(world.getEntities().stream().allMatch(mob -> kinds.contains(mob.getType())));
    }

    @Test
    void caravanBringsTradersWithTheSixOffersByDay() {
        WanderingCaravanEvent caravan = new WanderingCaravanEvent();
        world.setTimeOfDay(12000);
        assertFalse(caravan.canRun(world));
        // 24000 + 11999 is the last daylight tick of day two, so the caravan window counts by time
        // of day, not by absolute tick.
        world.setTimeOfDay(24000 + 11999);
        assertTrue(caravan.canRun(world));

        caravan.execute(world, players);
        int traders = world.getEntities().size();
        assertTrue(traders == 2 || traders == 3);
        for (var entity : world.getEntities()) {
            class_3989 trader = (class_3989) entity;
            assertEquals(12000, trader.getDespawnDelay());
            // These are the max uses of the six offers, in order. The first offer takes 64 of one
            // item plus a netherite ingot and sells an elytra.
            assertEquals(List.of(1, 1, 3, 2, 3, 5), trader.method_8264().stream().map(class_1914::maxUses).toList());
            class_1914 first = trader.method_8264().get(0);
            assertEquals(64, first.firstBuyItem().count());
            assertEquals(class_1802.field_22020, first.secondBuyItem().orElseThrow().item());
            assertEquals(class_1802.field_8833, first.sellItem().getItem());
        }
        assertTrue(steve.getChat().get(0).contains("A wandering caravan has arrived near"));
    }

    @Test
    void goldenHourGivesHasteAndDoublesOreDrops() {
        class_2338 ore = new class_2338(0, 60, 0);
        class_2338 stone = new class_2338(1, 60, 0);
        // The ore sits at y 60, below GROUND_HEIGHT 64, so the neighbouring position at x 1 is
        // plain stone without being set.
        world.method_8501(ore, class_2246.field_10212.method_9564());
        world.breakBlock(alex, ore);
        world.breakBlock(alex, stone);
        // The stub's dropStacks adds one stack of the broken block itself, so each break gives
        // exactly one drop here.
        assertEquals(2, world.getDrops().size(), "one drop each outside a Golden Hour");

        GoldenHourEvent goldenHour = new GoldenHourEvent();
        assertTrue(goldenHour.canRun(world));
        goldenHour.execute(world, players);
        // Once the Golden Hour is active, it must not be eligible again.
        assertFalse(goldenHour.canRun(world));
        assertEquals(GoldenHourEvent.DURATION_TICKS, ActiveEventManager.getTicksRemaining("GoldenHour"));
        assertTrue(alex.getChat().get(0).contains("A Golden Hour has begun!"));
        for (class_3222 player : players) {
            var haste = player.getEffects().get(0);
            // The effect lasts 6000 ticks at amplifier 1, which is Haste II.
            assertEquals(List.of("minecraft:haste", 6000, 1), List.of(haste.effect().id(), haste.duration(), haste.amplifier()));
        }

        world.getDrops().clear();
        // The ore must be set again because the first break left air at that position. The stone
        // is broken one block lower, since (1, 60, 0) is now air.
        world.method_8501(ore, class_2246.field_10212.method_9564());
        world.breakBlock(alex, ore);
        world.breakBlock(alex, stone.method_10069(0, -1, 0));
        // Iron ore is in the stub's c:ores tag, so it drops twice, while stone is not in it and
        // drops once.
        assertEquals(List.of("minecraft:iron_ore", "minecraft:iron_ore", "minecraft:stone"),
            world.getDrops().stream().map(drop -> drop.getItem().id()).toList());
    }

    @Test
    void utilsBroadcastToChatAndActionBar() {
        EventUtils.broadcastMessage(world, "hello");
        EventUtils.broadcastActionBar(world, "bar");
        for (class_3222 player : players) {
            // Each list holds exactly one entry, because every test starts with new players.
            assertEquals(List.of("hello"), player.getChat());
            assertEquals(List.of("bar"), player.getActionBar());
        }
    }
}
