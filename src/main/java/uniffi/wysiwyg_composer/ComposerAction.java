package uniffi.wysiwyg_composer;

/** The actions of the composer whose state action_states reports; on the wire, ordinal + 1. */
public enum ComposerAction {
    BOLD,
    ITALIC,
    STRIKE_THROUGH,
    UNDERLINE,
    INLINE_CODE,
    LINK,
    UNDO,
    REDO,
    ORDERED_LIST,
    UNORDERED_LIST,
    INDENT,
    UNINDENT,
    CODE_BLOCK,
    QUOTE
}
