// Stand-in for an R8 toString outline that the optimizer placed in androidx.camera.
package androidx.camera.camera2.pipe;

public final class CameraId$$ExternalSyntheticOutline0 {
    public static String m(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
