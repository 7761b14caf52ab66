package uniffi.wysiwyg_composer;

/** A typed pattern, such as "@ali", and its range [start, end) in UTF-16 code units, that a suggestion replaces. */
public record SuggestionPattern(String text, int start, int end) {
}
