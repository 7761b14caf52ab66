// Stand-in for the image loader's request options: context, target size, scale and extras.
package coil3.request;

import android.content.Context;

import coil3.Extras$Key;
import coil3.size.Scale;
import coil3.size.Size;

import java.util.Map;

public final class Options {
    public final Context context;
    public final Size size;
    public final Scale scale;
    public final Map<Extras$Key, Object> extras;

    public Options(Context context, Size size, Scale scale, Map<Extras$Key, Object> extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.extras = extras;
    }
}
