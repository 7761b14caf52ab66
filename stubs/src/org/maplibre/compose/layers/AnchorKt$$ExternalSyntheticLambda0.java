// Stand-in of an optimizer-merged lambda under the map library's name: class id 24 picks a session's native map, null while there is none.
package org.maplibre.compose.layers;

import kotlin.jvm.functions.Function1;
import org.maplibre.compose.map.MlnFfiMapLoop;
import org.maplibre.compose.map.MlnFfiMapSession;

public final class AnchorKt$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    private final int classId;

    public AnchorKt$$ExternalSyntheticLambda0(final int classId) {
        this.classId = classId;
    }

    @Override
    public Object invoke(final Object session) {
        final MlnFfiMapLoop loop = ((MlnFfiMapSession) session).getLoop();
        return loop == null ? null : loop.getMap();
    }
}
