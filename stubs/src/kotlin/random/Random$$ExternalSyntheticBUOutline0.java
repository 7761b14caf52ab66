// Stand-in for an R8 throw outline that the optimizer placed in kotlin.random; the stdlib lacks it.
package kotlin.random;

public final class Random$$ExternalSyntheticBUOutline0 {
    public static void m$1(String message) {
        throw new IllegalStateException(message);
    }
}
