// Stand-in for Compose foundation's text field text: the characters and the selection as a packed text range.
package androidx.compose.foundation.text.input.internal;

public final class TextFieldCharSequence {
    public final CharSequence text;
    public final long selection;

    public TextFieldCharSequence(CharSequence text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
