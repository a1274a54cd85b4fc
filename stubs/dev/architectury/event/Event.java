// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners in the order they registered, and an invoker that calls them. */
public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invoker) {
        this.invoker = invoker.apply(listeners);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    public List<T> listeners() {
        return List.copyOf(listeners);
    }
}
