// Stand-in for the image loader's GIF request keys: repeat count (-1 repeats forever), start and end callbacks, transformation.
package coil3.gif;

import coil3.Extras$Key;

public final class ImageRequestsKt {
    public static final Extras$Key repeatCountKey = new Extras$Key(-1);
    public static final Extras$Key animationStartCallbackKey = new Extras$Key(null);
    public static final Extras$Key animationEndCallbackKey = new Extras$Key(null);
    public static final Extras$Key animatedTransformationKey = new Extras$Key(null);
}
