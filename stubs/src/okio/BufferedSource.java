// Stand-in for okio's buffered source: a stream of bytes read as a stream or as UTF-8 text.
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class BufferedSource implements AutoCloseable {
    private final InputStream input;

    public BufferedSource(InputStream input) {
        this.input = input;
    }

    public InputStream inputStream() {
        return input;
    }

    public String readUtf8() throws IOException {
        return new String(input.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void close() throws IOException {
        input.close();
    }
}
