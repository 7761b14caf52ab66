// Stand-in for the outlined helpers under this name: one step of a data class hash code.
package coil3.request;

public final class SuccessResult$$ExternalSyntheticOutline0 {
    public static int m(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }
}
