// Stand-in for the host (Minecraft 1.21.1, see README): a plain MinecraftServer with one
// overworld. Driving it: addPlayer, then tick() as often as wanted, then stop(). The thread that makes
// it is its server thread.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3218 overworld = new class_3218(this);
    private final class_3324 playerManager = new class_3324(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private volatile boolean running = true;
    private int ticks;

    /** getTicks */
    public int method_3780() { return ticks; }

    /** getOverworld */
    public class_3218 method_30002() { return overworld; }

    /** getPlayerManager */
    public class_3324 method_3760() { return playerManager; }

    /** isRunning: true until stop() */
    public boolean method_3806() { return running; }

    /** Runs the task on the server thread: at once when handed in there, else at the next tick. */
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    /** A player joins, standing on the surface at x, z. */
    public class_3222 addPlayer(String name, int x, int z) {
        class_3222 player = new class_3222(overworld, name);
        class_2338 top = overworld.method_8598(class_2902.class_2903.field_13202, new class_2338(x, 0, z));
        player.method_5808(x + 0.5, top.y(), z + 0.5, 0, 0);
        playerManager.method_14571().add(player);
        return player;
    }

    /** One tick: the clocks go up by one, the tasks handed in run, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        overworld.setTimeOfDay(overworld.method_8532() + 1);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** The server stops; the driver ticks it no more. */
    public void stop() { running = false; }
}
