// Stand-in for the host (Fabric API, see README): handlers, and one invoker that calls them all.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> handlers = new CopyOnWriteArrayList<>();
    private final T invoker;

    /** The combiner makes, from the live list of handlers, one handler that calls each in turn. */
    public Event(Function<List<T>, T> combiner) { this.invoker = combiner.apply(handlers); }

    public void register(T handler) { handlers.add(handler); }

    public T invoker() { return invoker; }
}
