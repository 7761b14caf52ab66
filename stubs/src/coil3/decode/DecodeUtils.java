// Stand-in for the image loader's decode helpers: the size to decode to, packed as width << 32 | height.
package coil3.decode;

import coil3.size.Dimension;
import coil3.size.Dimension$Pixels;
import coil3.size.Scale;
import coil3.size.Size;

public final class DecodeUtils {
    /** The requested pixels on each axis (the source's where undefined), capped by the maximum size. */
    public static long computeDstSize_sEdh43o(int srcWidth, int srcHeight, Size size, Scale scale, Size maxSize) {
        int width = pixels(size.width, srcWidth, maxSize.width);
        int height = pixels(size.height, srcHeight, maxSize.height);
        return ((long) width << 32) | (height & 0xffffffffL);
    }

    private static int pixels(Dimension requested, int source, Dimension max) {
        int value = requested instanceof Dimension$Pixels ? ((Dimension$Pixels) requested).px : source;
        return max instanceof Dimension$Pixels ? Math.min(value, ((Dimension$Pixels) max).px) : value;
    }
}
