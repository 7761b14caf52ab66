package io.element.android.libraries.designsystem.components.async;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;

/** The indicators of async actions (lowered form); the optimizer names the one instance twice. */
public final class AsyncIndicator {
    public static final AsyncIndicator INSTANCE = new AsyncIndicator();
    public static final AsyncIndicator INSTANCE$1 = INSTANCE;

    private AsyncIndicator() {}

    /** A Failure node with its text. */
    public void Failure(String text, Modifier modifier, Composer composer, int changed) {
        LayoutNodeKt.emitNode(composer, "Failure", text, true, null, modifier != null ? modifier : Modifier.Companion);
    }

    /** A ProgressDialog node with its text. */
    public void ProgressDialog(String text, Composer composer, int changed, int defaults) {
        LayoutNodeKt.emitNode(composer, "ProgressDialog", text);
    }
}
