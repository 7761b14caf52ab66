// Stand-in of the map library's source effects, merged by class id: 0 (node, update, source) adds a user source to its
// style node and applies the update to it; 11 (node, source, data) sets a GeoJSON source's data, also in the style. Neither suspends.
package org.maplibre.compose.sources;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.maplibre.compose.style.StyleNode;

public final class SourceKt$rememberUserSource$1$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final StyleNode node;
    private final Object first;
    private final Object second;
    private final int classId;

    public SourceKt$rememberUserSource$1$1(final StyleNode node, final Object first, final Object second, final Continuation<?> continuation, final int classId) {
        this.node = node;
        this.first = first;
        this.second = second;
        this.classId = classId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(final CoroutineScope scope, final Continuation<? super Unit> continuation) {
        if (classId == 11) {
            ((GeoJsonSource) first).setData((GeoJsonData) second);
            node.style.setSource((Source) first);
        } else {
            node.sourceManager.addReference((Source) second);
            ((Function1<Object, Object>) first).invoke(second);
        }
        return Unit.INSTANCE;
    }
}
