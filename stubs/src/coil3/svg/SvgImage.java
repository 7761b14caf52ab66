// Stand-in for the image loader's SVG image: the document, its render options and the size to draw it at.
package coil3.svg;

import coil3.Image;
import coil3.svg.internal.AndroidSvg;

import com.caverock.androidsvg.SVG;

public final class SvgImage implements Image {
    public final SVG svg;
    public final AndroidSvg renderOptions;
    public final int width;
    public final int height;

    public SvgImage(SVG svg, AndroidSvg renderOptions, int width, int height) {
        this.svg = svg;
        this.renderOptions = renderOptions;
        this.width = width;
        this.height = height;
    }
}
