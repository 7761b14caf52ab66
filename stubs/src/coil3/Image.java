// Stand-in for the image loader's image: what a decoder gives back.
package coil3;

public interface Image {
}
