// Stand-in for the image loader's dimension: a pixel count, or undefined.
package coil3.size;

public abstract class Dimension {
    public static final Dimension Undefined = new Dimension() {
    };
}
