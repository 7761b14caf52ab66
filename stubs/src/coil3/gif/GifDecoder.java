// Stand-in for the image loader's GIF decoder: its source and options.
package coil3.gif;

import coil3.decode.ImageSource;
import coil3.request.Options;

public final class GifDecoder {
    public final ImageSource source;
    public final Options options;

    public GifDecoder(ImageSource source, Options options) {
        this.source = source;
        this.options = options;
    }
}
