// Stand-in for the image loader's SVG decoder: its source, options, and the density for the request's context.
package coil3.svg;

import coil3.decode.ImageSource;
import coil3.request.Options;

import kotlin.jvm.functions.Function1;

public final class SvgDecoder {
    public final ImageSource source;
    public final Options options;
    public final Function1<Object, Object> density;

    public SvgDecoder(ImageSource source, Options options, Function1<Object, Object> density) {
        this.source = source;
        this.options = options;
        this.density = density;
    }
}
