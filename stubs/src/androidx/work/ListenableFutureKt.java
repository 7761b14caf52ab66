// Stand-in for an optimizer holder placed under WorkManager's name: a column of two buttons and the QR code error view (lowered form).
package androidx.work;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListenableFutureKt {
    private ListenableFutureKt() {}

    /** Two Button nodes, the first running [onFirstClick], the second [onSecondClick]. */
    public static void Buttons(ColumnScope column, Function0<?> onFirstClick, Function0<?> onSecondClick, Composer composer, int changed) {
        LayoutNodeKt.emitNode(composer, "Button", null, true, () -> { onFirstClick.invoke(); return Unit.INSTANCE; }, Modifier.Companion);
        LayoutNodeKt.emitNode(composer, "Button", null, true, () -> { onSecondClick.invoke(); return Unit.INSTANCE; }, Modifier.Companion);
    }

    /** The QR code login error screen: one QrCodeErrorView node. */
    public static void QrCodeErrorView(io.element.android.features.login.impl.qrcode.QrCodeErrorScreenType screenType, String text, kotlin.jvm.functions.Function0 onFirstClick, kotlin.jvm.functions.Function0 onSecondClick, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.node.LayoutNodeKt.restartable(composer, -1092476253, new org.maplibre.compose.layers.LayerNodeComposeAction(screenType, text, onFirstClick, onSecondClick, modifier, changed), () -> {
            androidx.compose.ui.node.LayoutNodeKt.emitNode(composer, "QrCodeErrorView", text, true, null, modifier);
            return kotlin.Unit.INSTANCE;
        });
    }
}
