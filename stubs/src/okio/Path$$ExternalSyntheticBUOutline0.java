// Stand-in for an R8 throw outline that the optimizer placed in okio; okio lacks it.
package okio;

public final class Path$$ExternalSyntheticBUOutline0 {
    public static void m() {
        throw new IllegalArgumentException("unsupported resource type");
    }

    public static void m(Object size) {
        throw new IllegalStateException("RustBuffer alloc returned no data (size=" + size + ")");
    }

    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }
}
