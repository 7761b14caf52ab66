/*
 * Wraps a native long bit mask of runtime events, with equality and hashing by nativeValue alone.
 * The static block computes each named event constant once through TimelineFilter.of_3El_kpE from
 * its event number. Numbers that have no named constant are still passed, but their results are
 * discarded.
 */
package org.maplibre.nativeffi.runtime;

import org.gallarel.rustcomponents.sdk.TimelineFilter;

/**
 * Bit mask selecting runtime events.
 */
public final class RuntimeEventMask {
    public static final long MAP_CAMERA_WILL_CHANGE;
    public static final long MAP_CAMERA_IS_CHANGING;
    public static final long MAP_CAMERA_DID_CHANGE;
    public static final long MAP_STYLE_LOADED;
    public static final long MAP_LOADING_FINISHED;
    public static final long MAP_LOADING_FAILED;
    public static final long MAP_IDLE;
    public static final long MAP_RENDER_UPDATE_AVAILABLE;
    public static final long MAP_RENDER_ERROR;
    public static final long MAP_STYLE_IMAGE_MISSING;
    public static final long MAP_CAMERA_TRANSITION_FINISHED;

    /**
     * Raw mask value; the constructor accepts any long without checks.
     */
    public final long nativeValue;

    static {
        MAP_CAMERA_WILL_CHANGE = TimelineFilter.of_3El_kpE(1);
        MAP_CAMERA_IS_CHANGING = TimelineFilter.of_3El_kpE(2);
        MAP_CAMERA_DID_CHANGE = TimelineFilter.of_3El_kpE(3);
        MAP_STYLE_LOADED = TimelineFilter.of_3El_kpE(4);
        // Event numbers 5, 11 to 16 and 18 to 22 get no public constant.
        TimelineFilter.of_3El_kpE(5);
        MAP_LOADING_FINISHED = TimelineFilter.of_3El_kpE(6);
        MAP_LOADING_FAILED = TimelineFilter.of_3El_kpE(7);
        MAP_IDLE = TimelineFilter.of_3El_kpE(8);
        MAP_RENDER_UPDATE_AVAILABLE = TimelineFilter.of_3El_kpE(9);
        MAP_RENDER_ERROR = TimelineFilter.of_3El_kpE(10);
        TimelineFilter.of_3El_kpE(11);
        TimelineFilter.of_3El_kpE(12);
        TimelineFilter.of_3El_kpE(13);
        TimelineFilter.of_3El_kpE(14);
        TimelineFilter.of_3El_kpE(15);
        TimelineFilter.of_3El_kpE(16);
        MAP_STYLE_IMAGE_MISSING = TimelineFilter.of_3El_kpE(17);
        TimelineFilter.of_3El_kpE(18);
        // Camera transition finished uses event number 23, so it is computed ahead of 19 through
        // 22.
        MAP_CAMERA_TRANSITION_FINISHED = TimelineFilter.of_3El_kpE(23);
        TimelineFilter.of_3El_kpE(19);
        TimelineFilter.of_3El_kpE(20);
        TimelineFilter.of_3El_kpE(21);
        TimelineFilter.of_3El_kpE(22);
    }

    public RuntimeEventMask(final long nativeValue) {
        this.nativeValue = nativeValue;
    }

    /**
     * Two masks are equal when their nativeValue matches. For example, new RuntimeEventMask(5)
     * equals another mask built from 5, and both hash to Long.hashCode(5) = 5.
     */
    @Override
    public final boolean equals(final Object other) {
        return other instanceof RuntimeEventMask && nativeValue == ((RuntimeEventMask) other).nativeValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(nativeValue);
    }

    @Override
    public final String toString() {
        return "RuntimeEventMask(nativeValue=" + nativeValue + ")";
    }
}
