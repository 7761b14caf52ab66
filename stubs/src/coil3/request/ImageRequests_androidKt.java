// Stand-in for the image loader's Android request keys: bitmap config, and whether RGB_565 is allowed.
package coil3.request;

import android.graphics.Bitmap;

import coil3.Extras$Key;
import coil3.UriKt;

public final class ImageRequests_androidKt {
    public static final Extras$Key allowRgb565Key = new Extras$Key(false);
    public static final Extras$Key bitmapConfigKey = new Extras$Key(Bitmap.Config.ARGB_8888);

    public static Bitmap.Config getBitmapConfig(Options options) {
        return (Bitmap.Config) UriKt.getExtra(options, bitmapConfigKey);
    }
}
