// Stand-in for the outlined string helper under this name: the text followed by the number.
package androidx.camera.camera2.pipe;

public final class CameraId$$ExternalSyntheticOutline0 {
    public static String m(int value, String prefix) {
        return prefix + value;
    }
}
