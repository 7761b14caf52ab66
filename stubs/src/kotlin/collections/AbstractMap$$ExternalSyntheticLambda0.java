// Stand-in of an optimizer-merged lambda under the stdlib's name: class id 17 creates a GeoJSON source with the captured options for a source id.
package kotlin.collections;

import kotlin.jvm.functions.Function1;
import org.maplibre.compose.sources.GeoJsonOptions;
import org.maplibre.compose.sources.GeoJsonSource;

public final class AbstractMap$$ExternalSyntheticLambda0 implements Function1<Object, Object> {
    private final int classId;
    private final Object captured;

    public AbstractMap$$ExternalSyntheticLambda0(final int classId, final Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public Object invoke(final Object id) {
        return new GeoJsonSource((String) id, (GeoJsonOptions) captured);
    }
}
