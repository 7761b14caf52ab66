// Stand-in for the outlined throw helper under this name: builds the message around the value and throws.
package androidx.fragment.app;

public final class Fragment$$ExternalSyntheticBUOutline0 {
    public static void m(Object value, String suffix, String prefix) {
        throw new IllegalStateException(prefix + value + suffix);
    }
}
