package uniffi.wysiwyg_composer;

/** Turns the error buffer of a failed call into the exception it stands for. */
public interface UniffiRustCallStatusErrorHandler<E extends RuntimeException> {
    E lift(RustBuffer.ByValue errorBuf);
}
