// Stand-in for the image loader's SVG view box: its left, top, right and bottom edges.
package coil3.svg;

public final class Svg$ViewBox {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Svg$ViewBox(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
