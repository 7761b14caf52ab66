// Stand-in for Compose retain's precondition helper.
package androidx.compose.runtime.retain.impl;

public final class PreconditionsKt {
    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }
}
