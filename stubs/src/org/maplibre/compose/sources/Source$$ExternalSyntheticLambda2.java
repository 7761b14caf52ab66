// Stand-in of an optimizer-merged lambda under the map library's name: class id 21 gives a map the captured camera padding and asks the session for a frame; 13 and 14 set the captured tile level-of-detail or render options on a map; 17 creates a GeoJSON source with the captured options for a source id.
package org.maplibre.compose.sources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.maplibre.compose.map.MlnFfiMapSession;
import org.maplibre.compose.map.RenderOptions;
import org.maplibre.compose.map.TileLodOptions;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.camera.CameraOptions;
import org.maplibre.nativeffi.camera.EdgeInsets;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.status.Status;
import org.maplibre.nativeffi.map.MapHandle;

public final class Source$$ExternalSyntheticLambda2 implements Function1<Object, Object> {
    private final int classId;
    private final MlnFfiMapSession session;
    private final Object captured;

    public Source$$ExternalSyntheticLambda2(final int classId, final MlnFfiMapSession session, final EdgeInsets insets) {
        this.classId = classId;
        this.session = session;
        this.captured = insets;
    }

    public Source$$ExternalSyntheticLambda2(final int classId, final Object captured) {
        this.classId = classId;
        this.session = null;
        this.captured = captured;
    }

    @Override
    public Object invoke(final Object arg) {
        if (classId == 17) {
            return new GeoJsonSource((String) arg, (GeoJsonOptions) captured);
        }
        if (classId == 13) {
            final TileLodOptions lod = (TileLodOptions) captured;
            NativeAccess.INSTANCE.ensureLoaded();
            Status.check(MaplibreNativeC.mln_map_set_tile_lod(((MapHandle) arg).requireLiveHandle(),
                    lod.getMinRadius(), lod.getScale(), lod.getPitchThreshold(), lod.getZoomShift()));
            return Unit.INSTANCE;
        }
        if (classId == 14) {
            NativeAccess.INSTANCE.ensureLoaded();
            Status.check(MaplibreNativeC.mln_map_set_debug_options(((MapHandle) arg).requireLiveHandle(), ((RenderOptions) captured).getDebugMask()));
            return Unit.INSTANCE;
        }
        ((MapHandle) arg).jumpTo(new CameraOptions(null, null, null, null, null, (EdgeInsets) captured));
        session.requestRender();
        return Unit.INSTANCE;
    }
}
