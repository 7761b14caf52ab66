package org.gallarel.rustcomponents.sdk;

/**
 * Holds the formatter of a map runtime event type (org.maplibre.nativeffi.runtime.RuntimeEvent prints with it).
 */
public abstract class TimelineFocus {
    public static String toString_impl(int nativeValue) {
        return "RuntimeEventType(nativeValue=" + nativeValue + ")";
    }
}
