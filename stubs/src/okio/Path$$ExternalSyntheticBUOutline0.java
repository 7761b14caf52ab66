// Stand-in for R8 throw and log outlines that the optimizer placed in okio; okio lacks them.
package okio;

public final class Path$$ExternalSyntheticBUOutline0 {
    public static void m() {
        throw new IllegalArgumentException("unsupported resource type");
    }

    public static void m(Object size) {
        throw new IllegalStateException("RustBuffer alloc returned no data (size=" + size + ")");
    }

    /** Logs a message followed by the value it is about. */
    public static void m(String message, Object value) {
        System.err.println(message + value);
    }

    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }
}
