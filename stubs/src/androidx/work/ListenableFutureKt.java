// Stand-in for an optimizer holder placed under WorkManager's name: a column of two buttons (lowered form).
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
}
