/*
 * Immutable snapshot of event-bus counters with derived ratios.
 */
package com.mivetix.api.event;

public record EventDiagnostics(long posted, long dispatched, long asyncDispatched, long deadEvents, long listenerErrors, long cancelledDispatches) {
    public static final EventDiagnostics EMPTY = new EventDiagnostics(0, 0, 0, 0, 0, 0);

    public double errorRate() {
        // The zero check returns 0.0 instead of NaN; for example, 3 errors over 60 dispatches
        // gives 0.05.
        return dispatched == 0 ? 0.0 : (double) listenerErrors / dispatched;
    }

    public double deadEventRate() {
        return posted == 0 ? 0.0 : (double) deadEvents / posted;
    }
}
