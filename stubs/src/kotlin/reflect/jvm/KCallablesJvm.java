// Stand-in for the optimizer holder under this name (kotlin-reflect is off the class path): the design system's copiable text atom (lowered form).
package kotlin.reflect.jvm;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.features.home.impl.components.RoomSummaryRowKt$$ExternalSyntheticLambda18;

public final class KCallablesJvm {
    private KCallablesJvm() {}

    /** A Text node with the text, which can be copied. */
    public static void CopiableTextAtom(int changed, Composer composer, Modifier modifier, String text, boolean enabled) {
        LayoutNodeKt.restartable(composer, -702271811, new RoomSummaryRowKt$$ExternalSyntheticLambda18(text, modifier, enabled, changed), () -> {
            LayoutNodeKt.emitNode(composer, "Text", text, enabled, null, modifier);
            return kotlin.Unit.INSTANCE;
        });
    }
}
