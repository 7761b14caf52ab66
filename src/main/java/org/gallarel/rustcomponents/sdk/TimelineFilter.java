package org.gallarel.rustcomponents.sdk;

/**
 * Holds the factory of a map runtime event mask (RuntimeEventMask): the bit of one event type.
 */
public abstract class TimelineFilter {
    public static long of_3El_kpE(int eventType) {
        return 1L << eventType;
    }
}
