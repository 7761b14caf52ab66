// Stand-in for an R8 hash outline that the optimizer placed in coil3: (hash + text's hash) * factor.
package coil3.request;

public final class SuccessResult$$ExternalSyntheticOutline0 {
    public static int m(int hash, int factor, String text) {
        return (hash + text.hashCode()) * factor;
    }
}
