package io.element.android.features.location.impl.common;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import co.touchlab.kermit.Logger;
import io.element.android.features.location.api.Location;
import io.element.android.libraries.permissions.api.PermissionsState;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import okhttp3.Cookie$Companion;
import org.maplibre.compose.camera.CameraState;
import org.maplibre.compose.layers.CircleLayer;
import org.maplibre.compose.layers.LayerNodeKt;
import org.maplibre.compose.map.MapOptions;
import org.maplibre.compose.map.MaplibreMapKt;
import org.maplibre.compose.overlay.MapOverlay;
import org.maplibre.compose.sources.GeoJsonData;
import org.maplibre.compose.sources.GeoJsonData$Features;
import org.maplibre.compose.sources.GeoJsonSourceKt;
import org.maplibre.compose.style.BaseStyle;
import org.maplibre.compose.style.StyleState;
import org.maplibre.compose.util.ClickResult;
import org.maplibre.spatialk.geojson.FeatureCollection;

/**
 * What both location screens compose (lowered form). Java, because the GeoJSON source takes the runtime's own composer
 * class, which Kotlin source cannot name.
 */
public final class LocationViews {
    /** The map style that ships with the app. */
    public static final String MAP_STYLE = "android.resource://com.epochat.app/raw/map_style";

    /** The zoom level a location is first shown at. */
    public static final double LOCATION_ZOOM = 15.0;

    private LocationViews() {}

    /** The dialog that asks for the location permission in the app's settings. */
    public static void LocationPermissionsView(PermissionsState state, Composer composer) {
        Cookie$Companion.PermissionsView(state, Modifier.Companion, "Location",
                "Allow access to your location in the app's settings to share it and see it on the map.", null, composer, 0, 0);
    }

    /**
     * The map of the app's style at the camera (zoom 0 to 20, pitch 0 to 60), with a marker at the location: a GeoJSON
     * source and its circle layer, whose taps go to onMarkerClick (none: taps pass).
     */
    public static void LocationMap(CameraState cameraState, Location location, Function0<Unit> onMarkerClick, Composer composer) {
        boolean moved = composer.changed(location);
        Object marker = composer.rememberedValue();
        if (moved || marker == Composer.Companion.getEmpty()) {
            String point = "{\"type\":\"Feature\",\"properties\":{},\"geometry\":{\"type\":\"Point\",\"coordinates\":["
                    + location.getLon() + "," + location.getLat() + "]}}";
            marker = new GeoJsonData$Features(new FeatureCollection<>(2, Collections.singletonList(point)));
            composer.updateRememberedValue(marker);
        }
        Object styleState = composer.rememberedValue();
        if (styleState == Composer.Companion.getEmpty()) {
            styleState = new StyleState();
            composer.updateRememberedValue(styleState);
        }
        GeoJsonData data = (GeoJsonData) marker;
        Function1<Object, Object> onClick = onMarkerClick == null ? null : features -> {
            onMarkerClick.invoke();
            return ClickResult.Consume;
        };
        Function2<Object, Object, Object> content = (c, changed) -> {
            String source = GeoJsonSourceKt.rememberGeoJsonSource(data, null, (GapComposer) c, 0, 2).id;
            LayerNodeKt.LayerNode(() -> new CircleLayer("marker", source), node -> Unit.INSTANCE, onClick, null, null, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        MaplibreMapKt.MaplibreMap(Modifier.Companion, new BaseStyle.Uri(MAP_STYLE), cameraState, new PaddingValues(new Dp(0f), new Dp(0f)),
                RangesKt.rangeTo(0f, 20f), RangesKt.rangeTo(0f, 60f), (StyleState) styleState,
                (position, offset) -> ClickResult.Pass, (position, offset) -> ClickResult.Pass, frame -> Unit.INSTANCE, new MapOptions(),
                Logger.Companion, message -> Unit.INSTANCE, () -> Unit.INSTANCE, new WindowInsets(), new MapOverlay(), content, composer, 0);
    }
}
