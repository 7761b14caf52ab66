// Stand-in for the SVG library's document (no renderer here): its root element and the size it declares.
package com.caverock.androidsvg;

public class SVG {
    public Object rootElement;

    /** The root's absolute width and height, else the view box's, else -1. */
    public SVG$Box getDocumentDimensions() {
        SVG$Svg root = (SVG$Svg) rootElement;
        return new SVG$Box(0f, 0f, size(root.width, root.viewBox == null ? -1f : root.viewBox.width),
                size(root.height, root.viewBox == null ? -1f : root.viewBox.height));
    }

    private static float size(SVG$Length length, float fallback) {
        return length != null && !"%".equals(length.unit) ? length.value : fallback;
    }
}
