// Stand-in for the image loader's GIF drawable: draws the platform movie, with its repeat count and animation callbacks.
package coil3.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import coil3.size.Scale;

import java.util.ArrayList;

/**
 * Draws the movie at the origin without advancing its time or scaling it, and ignores alpha and
 * color filter, unlike coil's, which animates, scales and applies both.
 */
public final class MovieDrawable extends Drawable {
    public final Movie movie;
    public final Bitmap.Config config;
    public final Scale scale;
    public int repeatCount = -1;
    public final ArrayList<Object> callbacks = new ArrayList<>();
    public Object animatedTransformationPicture;
    public PixelOpacity pixelOpacity = PixelOpacity.UNCHANGED;
    public boolean isSoftwareScalingEnabled;

    public MovieDrawable(Movie movie, Bitmap.Config config, Scale scale) {
        this.movie = movie;
        this.config = config;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        movie.draw(canvas, 0f, 0f);
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return movie.isOpaque() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
