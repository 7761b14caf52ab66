// Stand-in for an optimizer-merged holder under jsoup's name: here it holds the text field list item (lowered form).
package org.jsoup.select;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import kotlin.jvm.functions.Function1;

public final class NodeTraversor {
    private NodeTraversor() {}

    /** A TextField node showing [text], or [placeholder] while it is empty. */
    public static void TextFieldListItem(String placeholder, String text, Function1<?, ?> onTextChange, Modifier modifier, int minLines, int maxLines, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Composer composer, int changed) {
        LayoutNodeKt.emitNode(composer, "TextField", text.isEmpty() ? placeholder : text, true, null, modifier);
    }
}
