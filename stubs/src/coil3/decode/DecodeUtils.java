// Stand-in for the image loader's decode helpers: the size to decode to, packed as width << 32 | height; an instance is the activity result contract merged under this name, which picks content of a MIME type (its Uri, or null when none is picked).
package coil3.decode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.activity.result.contract.ActivityResultContract;

import coil3.size.Dimension;
import coil3.size.Dimension$Pixels;
import coil3.size.Scale;
import coil3.size.Size;

public final class DecodeUtils extends ActivityResultContract<String, Uri> {
    @Override
    public Intent createIntent(Context context, String mimeType) {
        return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mimeType);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }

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
