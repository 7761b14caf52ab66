// Stand-in for the holder of image helpers under this name: request extras, images from drawables, and bitmaps of images (no SVG renderer here: an SVG gives a blank bitmap of its size).
package coil3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import coil3.request.Options;
import coil3.svg.SvgImage;

public final class UriKt {
    public static Object getExtra(Options options, Extras$Key key) {
        return options.extras.containsKey(key) ? options.extras.get(key) : key.defaultValue;
    }

    public static Image asImage(Drawable drawable) {
        return new DrawableImage(drawable);
    }

    public static Bitmap toBitmap$default(Image image) {
        if (image instanceof BitmapImage) {
            return ((BitmapImage) image).bitmap;
        }
        SvgImage svgImage = (SvgImage) image;
        return Bitmap.createBitmap(svgImage.width, svgImage.height, Bitmap.Config.ARGB_8888);
    }
}
