// Stand-in of an optimizer's outlined hash steps, under the name the code gives it (the overloads the map values call).
package androidx.camera.camera2.pipe;

public final class CameraId$$ExternalSyntheticOutline0 {
    private CameraId$$ExternalSyntheticOutline0() {
    }

    /** One step of a 31-based hash: adds value to the running hash, then multiplies. */
    public static int m(final int value, final int hash, final int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int m(final int hash, final int multiplier, final boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
