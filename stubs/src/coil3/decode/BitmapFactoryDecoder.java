// Stand-in for the image loader's platform decoder: decodes the source with BitmapFactory.
package coil3.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import coil3.BitmapImage;
import coil3.request.Options;

public final class BitmapFactoryDecoder {
    public final ImageSource source;
    public final Options options;

    public BitmapFactoryDecoder(ImageSource source, Options options) {
        this.source = source;
        this.options = options;
    }

    public static DecodeResult decode$lambda$0$0(BitmapFactoryDecoder decoder) throws Exception {
        // Decodes at full size, ignoring the options' size, config and sampling, so isSampled is
        // always false, unlike coil.
        try (ImageSource source = decoder.source) {
            Bitmap bitmap = BitmapFactory.decodeStream(source.source().inputStream());
            if (bitmap == null) {
                throw new IllegalStateException("BitmapFactory returned a null bitmap.");
            }
            return new DecodeResult(new BitmapImage(bitmap), false);
        }
    }
}
