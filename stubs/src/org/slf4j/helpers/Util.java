// Stand-in for slf4j's helper holder under the optimizer's merged name: the called helpers only (a list helper, drawing a graphics layer, the secure backup setup buttons in lowered form).
package org.slf4j.helpers;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.node.LayoutNodeKt;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupState;
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class Util {
    private Util() {
    }

    /** The list's items, in order, as an immutable list. */
    public static <T> ImmutableList<T> toImmutableList(List<? extends T> list) {
        return ExtensionsKt.toImmutableList(list);
    }

    /** Draws the layer: replays the drawing recorded into it on the scope. */
    public static void drawLayer(DrawScope scope, GraphicsLayer layer) {
        if (layer.getContent() != null) {
            layer.getContent().invoke(scope);
        }
    }

    /** The secure backup setup's Done button, enabled once the recovery key is made. */
    public static void Buttons(ColumnScopeInstance scope, SecureBackupSetupState state, Function0<Unit> onDone, Composer composer, int changed) {
        LayoutNodeKt.restartable(composer, -1163950434, new ComposerModeViewKtLambda(scope, state, onDone, changed), () -> {
            LayoutNodeKt.emitNode(composer, "Button", "Done", state.getRecoveryKeyViewState().getFormattedRecoveryKey() != null, onDone, Modifier.Companion, null, null);
            return Unit.INSTANCE;
        });
    }
}
