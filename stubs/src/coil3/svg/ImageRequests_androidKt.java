// Stand-in for the image loader's SVG request keys: the CSS to apply.
package coil3.svg;

import coil3.Extras$Key;

public final class ImageRequests_androidKt {
    public static final Extras$Key cssKey = new Extras$Key(null);
}
