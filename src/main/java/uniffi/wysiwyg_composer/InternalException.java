package uniffi.wysiwyg_composer;

/** A failure inside the bindings or the native library, not one the API declares. */
public final class InternalException extends RuntimeException {
    public InternalException(String message) {
        super(message);
    }
}
