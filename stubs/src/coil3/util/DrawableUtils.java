// Stand-in for an optimizer outline placed under coil's name: the index of the back stack's active element; the recovery key content (lowered form): a field to type the key with Confirm, the key made, or a button that makes it.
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

    /**
     * The recovery key content (lowered form): a field that the key is typed into (each change to [onChange]) with
     * Confirm ([onSubmit]), else the key once made, else a button that makes it through [onClick]; [onFocusChange] is kept
     * for the restart only, as the stand-in tree has no focus.
     */
    public static void RecoveryKeyContent(io.element.android.features.securebackup.impl.setup.views.RecoveryKeyViewState state, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function0 onSubmit, kotlin.jvm.functions.Function1 onFocusChange, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, 1398162231, new org.maplibre.compose.layers.LayerNodeComposeAction(state, onClick, onChange, onSubmit, onFocusChange, changed), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "RecoveryKeyContent", null, true, null, androidx.compose.ui.Modifier.Companion, null, () -> {
                String key = state.getFormattedRecoveryKey();
                composer.startReplaceGroup(state.isEditable() ? 0 : key != null ? 1 : 2);
                if (state.isEditable()) {
                    androidx.compose.ui.Modifier field = androidx.compose.ui.ModifierKt.element(androidx.compose.ui.ModifierKt.element(
                        androidx.compose.ui.Modifier.Companion, "hint", "Recovery key"), "onValueChange", onChange);
                    androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "TextField", key, !state.getInProgress(), null, field);
                    androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "Button", "Confirm", !state.getInProgress() && key != null && !key.isEmpty(), onSubmit);
                } else if (key != null) {
                    androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "Text", key);
                } else {
                    androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "Button", "Create recovery key", !state.getInProgress(), onClick);
                }
                composer.endReplaceGroup();
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        });
    }
}
