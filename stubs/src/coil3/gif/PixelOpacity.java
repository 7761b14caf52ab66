// Stand-in for the image loader's pixel opacity of an animated frame.
package coil3.gif;

public enum PixelOpacity {
    UNCHANGED,
    TRANSLUCENT,
    OPAQUE
}
