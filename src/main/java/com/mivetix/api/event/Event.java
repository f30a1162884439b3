/*
 * Empty abstract base that every event posted on the bus must extend.
 */
package com.mivetix.api.event;

public abstract class Event {
}
