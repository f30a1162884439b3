/*
 * Declares a typed event bus: listeners register per event class with an optional priority, and
 * post hands an event to them synchronously, optionally filtered by a minimum priority, returning
 * a value of the event's type.
 */
package com.mivetix.api.event;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public interface EventBus {
    <T extends Event> void register(Class<T> type, EventPriority priority, Consumer<T> listener);
    <T extends Event> void register(Class<T> type, Consumer<T> listener);
    <T extends Event> void unregister(Class<T> type, Consumer<T> listener);
    <T extends Event> T post(T event);
    <T extends Event> T post(T event, EventPriority minPriority);
    void clear();
    int listenerCount();

    /**
     * Runs the blocking post on the common ForkJoinPool; the future carries no value, so the
     * returned event is discarded.
     */
    default <T extends Event> CompletableFuture<Void> postAsync(T event) {
        return CompletableFuture.runAsync(() -> post(event));
    }

    default <T extends Event> CompletableFuture<Void> postAsync(T event, EventPriority minPriority) {
        return CompletableFuture.runAsync(() -> post(event, minPriority));
    }

    /**
     * By default the handler is ignored, so dead events go unreported.
     */
    default void setDeadEventListener(Consumer<Event> handler) { }

    /**
     * By default all counters are zero.
     */
    default EventDiagnostics diagnostics() { return EventDiagnostics.EMPTY; }
}
