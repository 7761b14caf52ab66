// Stand-in for an optimizer holder placed under coil's name: the load-more button (lowered form).
package coil3.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNodeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileSystemsKt {
    private FileSystemsKt() {}

    /** A LoadMore button that runs [onClick] while it is not loading. */
    public static void LoadMoreButton(boolean isLoading, Function0<?> onClick, Composer composer, int changed) {
        LayoutNodeKt.emitNode(composer, "LoadMore", null, !isLoading, () -> { onClick.invoke(); return Unit.INSTANCE; }, Modifier.Companion);
    }
}
