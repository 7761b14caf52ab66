/*
 * Composes the real MaplibreMap in a ComposeView with a GeoJSON marker source and a circle layer,
 * then checks the native map's style and camera and how taps and pinches are routed. composeMap
 * returns the view's first child, which receives the touch events; map() reaches the native map
 * through the session the camera state is attached to, so it works only after composition. The
 * fields collect map and marker clicks and count loads, and the camera starts at the marker's
 * coordinates.
 */
package org.maplibre.compose.map;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.unit.Dp;
import co.touchlab.kermit.Logger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.compose.camera.CameraPosition;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.expressions.ast.CompiledExpression;
import org.maplibre.compose.layers.CircleLayer;
import org.maplibre.compose.layers.LayerNodeKt;
import org.maplibre.compose.layers.LayerNodePropertyUpdate;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.sources.GeoJsonData$Features;
import org.maplibre.compose.sources.GeoJsonSourceKt;
import org.maplibre.compose.style.BaseStyle;
import org.maplibre.compose.style.StyleState;
import org.maplibre.compose.util.ClickResult;
import org.maplibre.nativeffi.geo.LatLng;
import org.maplibre.nativeffi.map.MapHandle;
import org.maplibre.spatialk.geojson.FeatureCollection;
import org.maplibre.spatialk.geojson.Position;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Java, because the source takes the runtime's own composer class, which Kotlin source cannot name.
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class MaplibreMapTest {
    private final List<Object> mapClicks = new ArrayList<>();
    private final List<Object> markerClicks = new ArrayList<>();
    /**
     * The target matches the marker at longitude 2.35, latitude 48.85 (GeoJSON lists longitude
     * first), so the marker sits at the screen centre.
     */
    private final CameraState cameraState = new CameraState(new CameraPosition(new LatLng(48.85, 2.35), 15.0, 0.0, 0.0));
    private final DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
    private int loads;

    /** A map of the given style with a marker at the camera's target: a GeoJSON source and a circle layer whose clicks are kept. */
    private View composeMap(String style) {
        String marker = "{\"type\":\"Feature\",\"properties\":{\"name\":\"here\"},\"geometry\":{\"type\":\"Point\",\"coordinates\":[2.35,48.85]}}";
        Function2<Object, Object, Object> content = (c, changed) -> {
            // The collection holds the single marker feature, and the source's id is what the
            // circle layer is built on.
            String source = GeoJsonSourceKt.rememberGeoJsonSource(new GeoJsonData$Features(new FeatureCollection<>(2, Collections.singletonList(marker))),
                    null, (GapComposer) c, 0, 2).id;
            // The colour given to this property update is the value the first test reads back from
            // circle-stroke-color; each marker click appends the features it received.
            LayerNodeKt.LayerNode(() -> new CircleLayer("marker", source),
                    node -> new LayerNodePropertyUpdate(4).invoke(node, new CompiledExpression<>(JsonElementKt.JsonPrimitive("#0a7d3c"))),
                    features -> { markerClicks.add(features); return ClickResult.Consume; }, null, null, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeView view = new ComposeView(RuntimeEnvironment.getApplication());
        view.setContent((composer, changed) -> {
            // The zoom range 12 to 18 is where the pinch test expects the zoom to be clamped; the
            // map click handler records each position and passes.
            MaplibreMapKt.MaplibreMap(Modifier.Companion, new BaseStyle.Uri(style), cameraState, new PaddingValues(new Dp(0f), new Dp(0f)),
                    RangesKt.rangeTo(12f, 18f), RangesKt.rangeTo(0f, 60f), new StyleState(),
                    (position, offset) -> { mapClicks.add(position); return ClickResult.Pass; }, (position, offset) -> ClickResult.Pass,
                    frame -> Unit.INSTANCE, new MapOptions(), Logger.Companion, message -> Unit.INSTANCE, () -> loads++, new WindowInsets(),
                    new MapOverlay(), (Function2) ComposableLambdaKt.composableLambdaInstance(1, true, content), composer, 0);
            return Unit.INSTANCE;
        });
        // The first child of the ComposeView is the view the touch test dispatches to.
        return view.getChildAt(0);
    }

    private MapHandle map() {
        return cameraState.getMap().getLoop().getMap();
    }

    @Test
    public void theMapLoadsTheAppsStyleWithTheComposedSourceAndLayerAtTheGivenCamera() {
        composeMap("https://tiles.example.org/style.json");
        // Ids come back in order: the style's own land entries first, then the composed marker
        // layer and source-1.
        assertEquals(Arrays.asList("land", "marker"), map().styleLayerIds());
        assertEquals(Arrays.asList("land", "source-1"), map().styleSourceIds());
        // The regex keeps only the circle-stroke-color value out of the whole style JSON.
        assertEquals("#0a7d3c", new String(map().loadedStyleJson()).replaceAll(".*\"circle-stroke-color\":\"([^\"]*)\".*", "$1"));
        assertEquals(1, loads);
        // The zoom stays at the camera's 15, which lies inside 12 to 18.
        assertEquals(15.0, cameraState.getPositionState().getValue().getZoom(), 1e-9);
    }

    @Test
    public void aTapOnTheMarkerReachesItsLayerAndPinchesStayWithinTheZoomRange() {
        View map = composeMap("https://tiles.example.org/style.json");
        float x = display.widthPixels / 2f;
        float y = display.heightPixels / 2f;
        // The first tap is at the screen centre, on the marker; the second is 40 dp to its right,
        // converted to pixels with the display density.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(20, 20, MotionEvent.ACTION_DOWN, x + 40 * display.density, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(20, 30, MotionEvent.ACTION_UP, x + 40 * display.density, y, 0));
        // Both taps reach the map click handler but only the first hits the marker, and the first
        // map click's longitude equals the marker's 2.35.
        assertEquals(1, markerClicks.size());
        assertEquals(2, mapClicks.size());
        assertEquals(2.35, ((Position) mapClicks.get(0)).getLongitude(), 1e-6);

        // Spreading the fingers from 10 to 10000 pixels zooms in past 18 and is clamped there; the
        // reverse pinch is clamped at 12, and the native camera agrees with the camera state.
        pinch(map, 10f, 10000f);
        assertEquals(18.0, cameraState.getPositionState().getValue().getZoom(), 1e-9);
        pinch(map, 10000f, 10f);
        assertEquals(12.0, cameraState.getPositionState().getValue().getZoom(), 1e-9);
        assertEquals(12.0, map().getCamera().getZoom(), 1e-9);
    }

    /** Two fingers that go down this far apart and lift that far apart. */
    private static void pinch(View view, float from, float to) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        // Pointer index 1 is shifted into the action so the second pointer goes down and up while
        // the first stays down throughout.
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), from));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), to));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }

    private static MotionEvent twoFingers(int action, float span) {
        MotionEvent.PointerProperties[] properties = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coordinates = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            properties[i].id = i;
            // Pointer 0 stays at x 10 and pointer 1 sits span pixels to its right, so span is the
            // distance between the fingers.
            coordinates[i].x = 10f + i * span;
            coordinates[i].y = 10f;
        }
        return MotionEvent.obtain(0, 0, action, 2, properties, coordinates, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
