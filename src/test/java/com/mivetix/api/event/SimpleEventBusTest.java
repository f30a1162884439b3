/*
 * Checks priority order and the minimum-priority cutoff, identity-based unregistering, and that an
 * event with no listeners reaches the dead-event handler.
 */
package com.mivetix.api.event;

import static org.junit.Assert.*;

import java.util.*;
import java.util.function.Consumer;
import org.junit.Test;

public class SimpleEventBusTest {
    static class Ping extends Event { }

    private final EventBus bus = new SimpleEventBus();
    private final Ping ping = new Ping();

    @Test
    public void postCallsListenersByPriorityDownToMinPriority() {
        var calls = new StringBuilder();
        bus.register(Ping.class, EventPriority.LOW, event -> calls.append("d"));
        bus.register(Event.class, EventPriority.HIGHEST, event -> calls.append("a"));
        bus.register(Ping.class, event -> calls.append("b"));
        bus.register(Ping.class, event -> calls.append("c"));
        // With a NORMAL cutoff: a (HIGHEST, registered on the supertype Event), then b and c in
        // registration order; d at LOW is skipped.
        assertSame(ping, bus.post(ping, EventPriority.NORMAL));
        bus.post(ping);
        // The default post also reaches d, appending abcd to give abcabcd.
        assertEquals("abcabcd", calls.toString());
    }

    @Test
    public void removedListenersLeaveADeadEvent() throws Exception {
        var dead = new ArrayList<Event>();
        bus.setDeadEventListener(dead::add);
        Consumer<Ping> listener = event -> { };
        bus.register(Ping.class, EventPriority.HIGH, listener);
        bus.register(Ping.class, event -> { });
        // Removes only the HIGH listener; the second lambda is a different instance.
        bus.unregister(Ping.class, listener);
        assertEquals(1, bus.listenerCount());
        // One listener still matches, so nothing reaches the dead list.
        bus.post(ping);
        bus.clear();
        // After clearing, ping has no listeners and is dead; get waits for the async post to
        // finish before asserting.
        bus.postAsync(ping).get();
        assertEquals(List.of(ping), dead);
    }
}
