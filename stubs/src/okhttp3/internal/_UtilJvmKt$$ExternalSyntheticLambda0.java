// Stand-in for the outlined throw helpers under this name: a failed argument check, and a failed state check.
package okhttp3.internal;

public final class _UtilJvmKt$$ExternalSyntheticLambda0 {
    public static void m$1(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void m$2(String message) {
        throw new IllegalStateException(message);
    }
}
