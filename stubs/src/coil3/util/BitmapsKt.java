// Stand-in for the image loader's bitmap helpers: whether a config is the hardware one.
package coil3.util;

import android.graphics.Bitmap;

public final class BitmapsKt {
    public static boolean isHardware(Bitmap.Config config) {
        return config == Bitmap.Config.HARDWARE;
    }
}
