// Stand-in for Compose foundation's text field selection state: the field's text, the clipboard entry the toolbar offers, and whether the toolbar shows.
package androidx.compose.foundation.text.input.internal.selection;

import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TextFieldSelectionState {
    public final TransformedTextFieldState textFieldState;
    public CharSequence clipboardEntry;
    public boolean textToolbarShown;

    public TextFieldSelectionState(TransformedTextFieldState textFieldState) {
        this.textFieldState = textFieldState;
    }

    /** The selected text becomes the entry the toolbar's copy offers. */
    public final Object updateClipboardEntry(Continuation<?> completion) {
        long selection = this.textFieldState.visualText.selection;
        int start = (int) (selection >> 32);
        int end = (int) selection;
        this.clipboardEntry = this.textFieldState.visualText.text.subSequence(Math.min(start, end), Math.max(start, end));
        return Unit.INSTANCE;
    }
}
