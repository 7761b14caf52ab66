// Stand-in for the image loader's dimension in pixels.
package coil3.size;

public final class Dimension$Pixels extends Dimension {
    public final int px;

    public Dimension$Pixels(int px) {
        this.px = px;
    }
}
