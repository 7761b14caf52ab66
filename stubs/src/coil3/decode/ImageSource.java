// Stand-in for the image loader's image source: the bytes to decode.
package coil3.decode;

import java.io.IOException;

import okio.BufferedSource;

public class ImageSource implements AutoCloseable {
    private final BufferedSource source;

    public ImageSource(BufferedSource source) {
        this.source = source;
    }

    public BufferedSource source() {
        return source;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
