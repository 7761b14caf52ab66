package uniffi.wysiwyg_composer;

/** A registered clean action; clean runs it at most once. */
public interface UniffiCleaner$Cleanable {
    void clean();
}
