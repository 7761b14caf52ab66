// The design system's copiable text atom (lowered form), which the optimizer filed under kotlin-reflect's KCallablesJvm.
package io.element.android.libraries.designsystem.atomic.atoms;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.features.home.impl.components.RoomSummaryRowKt$$ExternalSyntheticLambda18;

public final class CopiableTextAtomKt {
    private CopiableTextAtomKt() {}

    /** A Text node with the text, which can be copied. */
    public static void CopiableTextAtom(int changed, Composer composer, Modifier modifier, String text, boolean enabled) {
        LayoutNodeKt.restartable(composer, -702271811, new RoomSummaryRowKt$$ExternalSyntheticLambda18(text, modifier, enabled, changed), () -> {
            LayoutNodeKt.emitNode(composer, "Text", text, enabled, null, modifier);
            return kotlin.Unit.INSTANCE;
        });
    }
}
