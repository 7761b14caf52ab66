// Stand-in for the R8 throw outline of okhttp's internal utilities: called members only.
package okhttp3.internal;

public final class _UtilJvmKt$$ExternalSyntheticLambda0 {
    private _UtilJvmKt$$ExternalSyntheticLambda0() {
    }

    /** Throws what a failed require(...) throws. */
    public static void m$1(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    /** Throws what a failed check(...) throws. */
    public static void m$2(String message) {
        throw new IllegalStateException(message);
    }
}
