/*
 * Six listener priorities, declared HIGHEST through LOWEST, then MONITOR last.
 */
package com.mivetix.api.event;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST, MONITOR
}
