// Stand-in for the SVG library's box: position and size.
package com.caverock.androidsvg;

/**
 * Box held as its top-left corner plus width and height; the far edges are computed, so minX 2
 * with width 5 gives maxX 7.
 */
public final class SVG$Box {
    public final float minX;
    public final float minY;
    public final float width;
    public final float height;

    public SVG$Box(float minX, float minY, float width, float height) {
        this.minX = minX;
        this.minY = minY;
        this.width = width;
        this.height = height;
    }

    public float maxX() {
        return minX + width;
    }

    public float maxY() {
        return minY + height;
    }
}
