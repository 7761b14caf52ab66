// Stand-in for an optimizer outline placed under coil's name: the index of the back stack's active element; the recovery key content (lowered form).
package coil3.util;

import com.fendetor.appyx.core.navigation.NavElement;
import com.fendetor.appyx.navmodel.backstack.BackStack$State;
import java.util.List;

public final class DrawableUtils {
    private DrawableUtils() {}

    /** The index of the last element whose target state is ACTIVE, or -1. */
    public static int getActiveIndex(List elements) {
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (((NavElement) elements.get(i)).targetState == BackStack$State.ACTIVE) return i;
        }
        return -1;
    }

    /** The recovery key screen content: one RecoveryKeyContent node. */
    public static void RecoveryKeyContent(io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState state, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function1 onFirstChange, kotlin.jvm.functions.Function0 onSecondClick, kotlin.jvm.functions.Function1 onSecondChange, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, 1398162231, new org.maplibre.compose.layers.LayerNodeComposeAction(state, onFirstClick, onFirstChange, onSecondClick, onSecondChange, changed), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "RecoveryKeyContent", null, true, null, androidx.compose.ui.Modifier.Companion);
            return kotlin.Unit.INSTANCE;
        });
    }
}
