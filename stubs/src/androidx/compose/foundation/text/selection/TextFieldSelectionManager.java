// Stand-in for Compose foundation's legacy text field selection manager: the text and selection in context, the clipboard entry, the platform behaviours and whether the toolbar shows.
package androidx.compose.foundation.text.selection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TextFieldSelectionManager {
    public final Pair contextTextAndSelection;
    public final Object platformSelectionBehaviors;
    public CharSequence clipboardEntry;
    public boolean textToolbarShownViaProvider;

    public TextFieldSelectionManager(Pair contextTextAndSelection, Object platformSelectionBehaviors) {
        this.contextTextAndSelection = contextTextAndSelection;
        this.platformSelectionBehaviors = platformSelectionBehaviors;
    }

    /** The selected text in context becomes the entry the toolbar's copy offers; none without context. */
    public final Object updateClipboardEntry$foundation(Continuation<?> completion) {
        if (this.contextTextAndSelection != null) {
            String text = (String) this.contextTextAndSelection.getFirst();
            androidx.compose.ui.text.TextRange selection = (androidx.compose.ui.text.TextRange) this.contextTextAndSelection.getSecond();
            int start = selection.getStart();
            int end = selection.getEnd();
            this.clipboardEntry = text.substring(Math.min(start, end), Math.max(start, end));
        }
        return Unit.INSTANCE;
    }
}
