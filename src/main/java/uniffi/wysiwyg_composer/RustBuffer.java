package uniffi.wysiwyg_composer;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;

/** A byte buffer owned by the native composer library: capacity, len and data, as the native struct lays them out. */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public long capacity;
    public long len;
    public Pointer data;

    public static class ByValue extends RustBuffer implements Structure.ByValue {
    }

    /** A view of the len bytes of data, or null when data is null. */
    public final ByteBuffer asByteBuffer() {
        return data == null ? null : data.getByteBuffer(0L, len);
    }
}
