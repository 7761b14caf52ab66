/*
 * Wraps the native buffer alloc and free calls, giving each a fresh status and checking it with
 * the no-error handler, so any non-success status becomes an InternalException before the result
 * is used.
 */
package uniffi.wysiwyg_composer;

/** Allocates and frees RustBuffers through the native library. */
public final class RustBuffer$Companion {
    private RustBuffer$Companion() {
    }

    /** A buffer of size bytes, with len set to size. */
    public static RustBuffer.ByValue alloc_VKZWuLQ$library(long size) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_uniffi_wysiwyg_composer_rustbuffer_alloc(size, status);
        Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        // A success status can still come back with a null data pointer; that case throws with the
        // requested size in the message, so callers never get a buffer they cannot read.
        if (buffer.data == null) {
            throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
        }
        return buffer;
    }

    public static void free$library(RustBuffer.ByValue buffer) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib.INSTANCE.ffi_uniffi_wysiwyg_composer_rustbuffer_free(buffer, status);
        Wysiwyg_composerKt._access$uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    }
}
