// Stand-in of an optimizer-merged lambda under the map library's name: class id 21 gives a map the captured camera padding and asks the session for a frame.
package org.maplibre.compose.sources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.maplibre.compose.map.MlnFfiMapSession;
import org.maplibre.nativeffi.camera.CameraOptions;
import org.maplibre.nativeffi.camera.EdgeInsets;
import org.maplibre.nativeffi.map.MapHandle;

public final class Source$$ExternalSyntheticLambda2 implements Function1<Object, Object> {
    private final int classId;
    private final MlnFfiMapSession session;
    private final EdgeInsets insets;

    public Source$$ExternalSyntheticLambda2(final int classId, final MlnFfiMapSession session, final EdgeInsets insets) {
        this.classId = classId;
        this.session = session;
        this.insets = insets;
    }

    @Override
    public Object invoke(final Object map) {
        ((MapHandle) map).jumpTo(new CameraOptions(null, null, null, null, null, insets));
        session.requestRender();
        return Unit.INSTANCE;
    }
}
