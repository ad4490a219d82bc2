// Replacement for Fabric API's event.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> combine) { invoker = combine.apply(listeners); }
    /**
     * There are no phases here, unlike Fabric's Event, which also offers register with a phase
     * identifier.
     */
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
