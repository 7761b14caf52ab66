// Stand-in for R8 outlines that the optimizer placed in androidx.camera: a toString step, the steps of a 31-based hash, and a text followed by a number.
package androidx.camera.camera2.pipe;

public final class CameraId$$ExternalSyntheticOutline0 {
    public static String m(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a 31-based hash: adds value to the running hash, then multiplies. */
    public static int m(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int m(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String m(int value, String prefix) {
        return prefix + value;
    }
}
