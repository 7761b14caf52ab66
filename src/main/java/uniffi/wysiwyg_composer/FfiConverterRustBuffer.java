package uniffi.wysiwyg_composer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.function.Consumer;
import java.util.function.Function;

/** Moves values through RustBuffers, big-endian, for the converters of this package. */
final class FfiConverterRustBuffer {
    private FfiConverterRustBuffer() {
    }

    /** Reads one value from the whole buffer, then frees it. */
    static <T> T lift(RustBuffer.ByValue buffer, Function<ByteBuffer, T> read) {
        try {
            ByteBuffer bytes = buffer.asByteBuffer().order(ByteOrder.BIG_ENDIAN);
            T value = read.apply(bytes);
            if (bytes.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return value;
        } finally {
            RustBuffer$Companion.free$library(buffer);
        }
    }

    /** A new buffer of at most size bytes holding what write puts in it. */
    static RustBuffer.ByValue lower(long size, Consumer<ByteBuffer> write) {
        RustBuffer.ByValue buffer = RustBuffer$Companion.alloc_VKZWuLQ$library(size);
        try {
            ByteBuffer bytes = buffer.asByteBuffer().order(ByteOrder.BIG_ENDIAN);
            write.accept(bytes);
            buffer.len = bytes.position();
            return buffer;
        } catch (Throwable t) {
            RustBuffer$Companion.free$library(buffer);
            throw t;
        }
    }
}
