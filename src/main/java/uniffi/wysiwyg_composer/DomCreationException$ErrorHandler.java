package uniffi.wysiwyg_composer;

/** Lifts the error buffer of a failed set-content call: the parser's message as a string. */
public final class DomCreationException$ErrorHandler implements UniffiRustCallStatusErrorHandler<DomCreationException> {
    @Override
    public DomCreationException lift(RustBuffer.ByValue errorBuf) {
        return new DomCreationException(FfiConverterRustBuffer.lift(errorBuf, FfiConverterString::read));
    }
}
