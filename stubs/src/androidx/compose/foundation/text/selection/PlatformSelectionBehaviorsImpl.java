// Stand-in for Compose foundation's platform selection behaviours (no text classifier here): keeps the text and selection the toolbar is shown for.
package androidx.compose.foundation.text.selection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlatformSelectionBehaviorsImpl {
    public CharSequence shownText;
    public long shownSelection;

    public final Object onShowContextMenuOrSelectionToolbar_Sb_Bc2M(CharSequence text, long selection, Continuation<?> completion) {
        this.shownText = text;
        this.shownSelection = selection;
        return Unit.INSTANCE;
    }
}
