/*
 * Writes a SuggestionPattern into a new RustBuffer as its length-prefixed text followed by start
 * and end.
 */
package uniffi.wysiwyg_composer;

/** SuggestionPattern: text (string), start and end (i32). */
public final class FfiConverterTypeSuggestionPattern {
    public static final FfiConverterTypeSuggestionPattern INSTANCE = new FfiConverterTypeSuggestionPattern();

    public RustBuffer.ByValue lowerIntoRustBuffer(SuggestionPattern value) {
        // The size is the text estimate plus 8 for the two i32s: text "ab" reserves 4 + 6 + 8 = 18
        // bytes, and 14 are written.
        return FfiConverterRustBuffer.lower(FfiConverterString.allocationSize(value.text()) + 8L, buffer -> {
            FfiConverterString.write(value.text(), buffer);
            buffer.putInt(value.start());
            buffer.putInt(value.end());
        });
    }
}
