/*
 * Keeps each listener with its event type and priority in a copy-on-write list, and dispatches
 * each posted event synchronously on the caller's thread to matching listeners in priority order.
 * An event that no listener matches goes to a replaceable dead-event handler, which does nothing
 * by default.
 */
package com.mivetix.api.event;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class SimpleEventBus implements EventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<?> consumer) { }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a handler set on one thread is seen by threads that post.
     */
    private volatile Consumer<Event> deadEventListener = event -> { };

    public <T extends Event> void register(Class<T> type, EventPriority priority, Consumer<T> listener) {
        listeners.add(new Listener(type, priority, listener));
    }

    public <T extends Event> void register(Class<T> type, Consumer<T> listener) {
        register(type, EventPriority.NORMAL, listener);
    }

    public <T extends Event> void unregister(Class<T> type, Consumer<T> listener) {
        // Matches by identity of both class and consumer, so callers must pass the same instance
        // they registered; duplicate registrations are all removed.
        listeners.removeIf(l -> l.type() == type && l.consumer() == listener);
    }

    public <T extends Event> T post(T event) { return post(event, EventPriority.MONITOR); }

    @SuppressWarnings("unchecked")
    public <T extends Event> T post(T event, EventPriority minPriority) {
        var called = listeners.stream()
                .filter(l -> l.type().isInstance(event) && l.priority().compareTo(minPriority) <= 0)
                .sorted(Comparator.comparing(Listener::priority)).toList();
        called.forEach(l -> ((Consumer<T>) l.consumer()).accept(event));
        // Runs only when no listener matched, not when matching listeners did nothing.
        if (called.isEmpty()) deadEventListener.accept(event);
        return event;
    }

    public void setDeadEventListener(Consumer<Event> handler) { deadEventListener = handler; }

    public void clear() { listeners.clear(); }

    public int listenerCount() { return listeners.size(); }
}
