// Stand-in for the image loader's drawable image.
package coil3;

import android.graphics.drawable.Drawable;

public final class DrawableImage implements Image {
    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
