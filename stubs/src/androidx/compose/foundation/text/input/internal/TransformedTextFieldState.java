// Stand-in for Compose foundation's text field state as shown: the visible text with its selection.
package androidx.compose.foundation.text.input.internal;

public final class TransformedTextFieldState {
    public final TextFieldCharSequence visualText;

    public TransformedTextFieldState(TextFieldCharSequence visualText) {
        this.visualText = visualText;
    }
}
