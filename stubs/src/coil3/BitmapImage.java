// Stand-in for the image loader's bitmap image.
package coil3;

import android.graphics.Bitmap;

public final class BitmapImage implements Image {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
