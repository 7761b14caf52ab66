// Stand-in for the outlined throw helpers under this name: build the message and throw.
package okhttp3.internal;

public final class UtilJvmKtLambda0 {
    public static void m(Object value, String suffix, String prefix) {
        throw new AssertionError(prefix + value + suffix);
    }

    public static void m$1(String message) {
        throw new IllegalArgumentException(message);
    }
}
