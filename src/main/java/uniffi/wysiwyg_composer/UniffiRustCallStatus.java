package uniffi.wysiwyg_composer;

import com.sun.jna.Structure;

/** Outcome of a native call: code 0 success, 1 error (error_buf holds the error), 2 panic (error_buf may hold a message). */
@Structure.FieldOrder({"code", "error_buf"})
public class UniffiRustCallStatus extends Structure {
    public byte code;
    public RustBuffer.ByValue error_buf = new RustBuffer.ByValue();
}
