// Stand-in of an optimizer-merged lambda under the stdlib's name: class id 17 creates a GeoJSON source with the captured options for a source id; 13 and 14 set the captured tile level-of-detail or render options on a map.
package kotlin.collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.maplibre.compose.map.RenderOptions;
import org.maplibre.compose.map.TileLodOptions;
import org.maplibre.compose.sources.GeoJsonOptions;
import org.maplibre.compose.sources.GeoJsonSource;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.internal.status.Status;
import org.maplibre.nativeffi.map.MapHandle;

public final class AbstractMap$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    private final int classId;
    private final Object captured;

    public AbstractMap$$ExternalSyntheticLambda0(final int classId, final Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public Object invoke(final Object arg) {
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
        return new GeoJsonSource((String) arg, (GeoJsonOptions) captured);
    }
}
