package uniffi.wysiwyg_composer;

/** Handler for calls that declare no error: an error status there is a fault of the bindings. */
public final class UniffiNullRustCallStatusErrorHandler implements UniffiRustCallStatusErrorHandler<InternalException> {
    public static final UniffiNullRustCallStatusErrorHandler INSTANCE = new UniffiNullRustCallStatusErrorHandler();

    private UniffiNullRustCallStatusErrorHandler() {
    }

    @Override
    public InternalException lift(RustBuffer.ByValue errorBuf) {
        RustBuffer$Companion.free$library(errorBuf);
        return new InternalException("Unexpected CALL_ERROR");
    }
}
