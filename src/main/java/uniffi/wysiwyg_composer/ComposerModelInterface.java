package uniffi.wysiwyg_composer;

/** The rich-text composer model as the bindings expose it. */
public interface ComposerModelInterface {
}
