package uniffi.wysiwyg_composer;

/** Content given to setContentFromHtml or setContentFromMarkdown could not be parsed. */
public final class DomCreationException extends RuntimeException {
    public static final DomCreationException$ErrorHandler ErrorHandler = new DomCreationException$ErrorHandler();

    public DomCreationException(String message) {
        super(message);
    }
}
