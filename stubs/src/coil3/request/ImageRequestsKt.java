// Stand-in for the image loader's request keys: the largest bitmap a decoder may make.
package coil3.request;

import coil3.Extras$Key;
import coil3.size.Dimension$Pixels;
import coil3.size.Size;

public final class ImageRequestsKt {
    public static final Extras$Key maxBitmapSizeKey = new Extras$Key(new Size(new Dimension$Pixels(4096), new Dimension$Pixels(4096)));
}
