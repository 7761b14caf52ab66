// Stand-in for an optimizer-merged holder under jsoup's name: here it holds the text field list item (its hint and value-change callback ride on its modifier) and the content error view (lowered form).
package org.jsoup.select;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierKt;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.libraries.designsystem.theme.components.TopAppBarKtLambda1;
import kotlin.jvm.functions.Function1;

public final class NodeTraversor {
    private NodeTraversor() {}

    /**
     * A TextField node showing [text], with [placeholder] as its hint; an edit hands the new text to [onTextChange]. Its
     * restart is TopAppBarKtLambda1's case 3, which gets the call's arguments.
     */
    public static void TextFieldListItem(String placeholder, String text, Function1<?, ?> onTextChange, Modifier modifier, int minLines, int maxLines, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, 1437470936, new TopAppBarKtLambda1(placeholder, text, onTextChange, modifier, minLines, maxLines, keyboardOptions, keyboardActions, changed), () -> {
            LayoutNodeKt.emitNode(composer, "TextField", text, true, null, ModifierKt.element(ModifierKt.element(modifier, "hint", placeholder), "onValueChange", onTextChange));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A content error view: one ContentErrorView node with its message. */
    public static void ContentErrorView(String title, String message, Modifier modifier, androidx.compose.foundation.layout.PaddingValues padding, kotlin.jvm.functions.Function1 onRetry, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, -493380129, new org.maplibre.compose.layers.LayerNodeComposeAction(title, message, modifier, padding, onRetry, changed, 21), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "ContentErrorView", message, true, null, modifier);
            return kotlin.Unit.INSTANCE;
        });
    }
}
