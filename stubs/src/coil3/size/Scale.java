// Stand-in for the image loader's scale: fill the target, or fit inside it.
package coil3.size;

public enum Scale {
    FILL,
    FIT
}
