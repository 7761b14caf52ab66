// Stand-in of the JavaCPP binding of the native map library: keeps per map handle size, camera (within the bound constraints), bound constraints, style JSON, sources and layers, and which resource requests were completed; draws nothing.
package org.maplibre.nativeffi.internal.javacpp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.LongPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.SizeTPointer;

public final class MaplibreNativeC {
    private MaplibreNativeC() {
    }

    /** Status codes. */
    public static final int MLN_STATUS_OK = 0;
    public static final int MLN_STATUS_INVALID_ARGUMENT = -1;
    public static final int MLN_STATUS_INVALID_STATE = -2;
    public static final int MLN_STATUS_NOT_FOUND = -3;

    /** Source types, as reported by the style. */
    public static final String[] SOURCE_TYPES = {"vector", "raster", "raster-dem", "geojson", "image", "video"};

    private static final double TILE_SIZE = 512.0;
    private static final Map<Long, MapState> maps = new HashMap<>();
    private static final Map<Long, List<String>> stringLists = new HashMap<>();
    private static long nextHandle = 1;

    private static final class MapState {
        int width;
        int height;
        double scale;
        double latitude;
        double longitude;
        double zoom;
        double bearing;
        double pitch;
        final double[] padding = new double[4];
        /** Bound constraints: south, west, north, east, then min and max zoom, min and max pitch. */
        final double[] bounds = {-90.0, -180.0, 90.0, 180.0, 0.0, 25.5, 0.0, 60.0};
        final LinkedHashMap<String, JsonElement> sources = new LinkedHashMap<>();
        final ArrayList<JsonObject> layers = new ArrayList<>();
        Map<String, JsonElement> rest = new LinkedHashMap<>();
    }

    private static synchronized MapState map(final long handle) {
        return maps.get(handle);
    }

    // ---- structs ----

    /** A pointer to bytes and their count. */
    public static class mln_buffer_view extends Pointer {
        /**
         * Structs in this stub keep their fields in plain Java fields and arrays and allocate no
         * native memory, so address() stays 0 and position() only picks an array entry.
         * JavaCPP-generated structs instead read and write each field in native memory through
         * their accessors.
         */
        private Pointer data;
        private long size;
        public Pointer data() { return data; }
        public mln_buffer_view data(final Pointer value) { data = value; return this; }
        public long size() { return size; }
        public mln_buffer_view size(final long value) { size = value; return this; }

        byte[] bytes() {
            final byte[] out = new byte[(int) size];
            if (size > 0) {
                new BytePointer(data).get(out);
            }
            return out;
        }

        String string() {
            return new String(bytes(), StandardCharsets.UTF_8);
        }
    }

    /** A UTF-8 string view. */
    public static class mln_string_view extends mln_buffer_view {
    }

    public static class mln_lat_lng extends Pointer {
        private final double[] latitude;
        private final double[] longitude;
        public mln_lat_lng() { this(1); }
        public mln_lat_lng(final long count) {
            latitude = new double[(int) count];
            longitude = new double[(int) count];
            capacity = count;
        }
        @Override public mln_lat_lng position(final long position) { return super.position(position); }
        public double latitude() { return latitude[(int) position]; }
        public mln_lat_lng latitude(final double value) { latitude[(int) position] = value; return this; }
        public double longitude() { return longitude[(int) position]; }
        public mln_lat_lng longitude(final double value) { longitude[(int) position] = value; return this; }
    }

    public static class mln_lat_lng_bounds extends Pointer {
        private final mln_lat_lng southwest = new mln_lat_lng();
        private final mln_lat_lng northeast = new mln_lat_lng();
        public mln_lat_lng southwest() { return southwest; }
        public mln_lat_lng northeast() { return northeast; }
    }

    public static class mln_screen_point extends Pointer {
        private final double[] x;
        private final double[] y;
        public mln_screen_point() { this(1); }
        public mln_screen_point(final long count) {
            x = new double[(int) count];
            y = new double[(int) count];
            capacity = count;
        }
        @Override public mln_screen_point position(final long position) { return super.position(position); }
        public double x() { return x[(int) position]; }
        public mln_screen_point x(final double value) { x[(int) position] = value; return this; }
        public double y() { return y[(int) position]; }
        public mln_screen_point y(final double value) { y[(int) position] = value; return this; }
    }

    /** Camera fields; bits in fields(): 1 center, 2 zoom, 4 bearing, 8 pitch, 16 padding (top, left, bottom, right). */
    public static class mln_camera_options extends Pointer {
        private int fields;
        private final double[] padding = new double[4];
        public double padding(final int side) { return padding[side]; }
        public mln_camera_options padding(final int side, final double value) { padding[side] = value; return this; }
        private double latitude;
        private double longitude;
        private double zoom;
        private double bearing;
        private double pitch;
        public int fields() { return fields; }
        public mln_camera_options fields(final int value) { fields = value; return this; }
        public double latitude() { return latitude; }
        public mln_camera_options latitude(final double value) { latitude = value; return this; }
        public double longitude() { return longitude; }
        public mln_camera_options longitude(final double value) { longitude = value; return this; }
        public double zoom() { return zoom; }
        public mln_camera_options zoom(final double value) { zoom = value; return this; }
        public double bearing() { return bearing; }
        public mln_camera_options bearing(final double value) { bearing = value; return this; }
        public double pitch() { return pitch; }
        public mln_camera_options pitch(final double value) { pitch = value; return this; }
    }

    public static class mln_animation_options extends Pointer {
        private double durationMs;
        public double duration_ms() { return durationMs; }
        public mln_animation_options duration_ms(final double value) { durationMs = value; return this; }
    }

    /** Bound constraints; bits in fields(): 1 bounds (the whole world when unbounded), then 2 << limit for limits 0 min zoom, 1 max zoom, 2 min pitch, 3 max pitch. */
    public static class mln_bound_options extends Pointer {
        private int fields;
        private final mln_lat_lng_bounds bounds = new mln_lat_lng_bounds();
        private final double[] limits = new double[4];
        public int fields() { return fields; }
        public mln_bound_options fields(final int value) { fields = value; return this; }
        public mln_lat_lng_bounds bounds() { return bounds; }
        public double limit(final int index) { return limits[index]; }
        public mln_bound_options limit(final int index, final double value) { limits[index] = value; return this; }
    }

    public static class mln_map_options extends Pointer {
        private int width;
        private int height;
        private double scaleFactor;
        public int width() { return width; }
        public mln_map_options width(final int value) { width = value; return this; }
        public int height() { return height; }
        public mln_map_options height(final int value) { height = value; return this; }
        public double scale_factor() { return scaleFactor; }
        public mln_map_options scale_factor(final double value) { scaleFactor = value; return this; }
    }

    /** Source description; bits in fields(): 1 url, 2 tile data, 4 bounds, 8 tile size, 0x10 vector, 0x20 raster DEM encoding. */
    public static class mln_style_source_info extends Pointer {
        private long size;
        private int fields;
        private int type;
        private boolean isVolatile;
        private boolean hasAttribution;
        private long attributionSize;
        private long urlSize;
        private double minZoom;
        private double maxZoom;
        private int scheme;
        private final mln_lat_lng_bounds bounds = new mln_lat_lng_bounds();
        private int tileSize;
        private int vectorEncoding;
        private int rasterEncoding;
        @Override public int sizeof() { return 96; }
        public long size() { return size; }
        public mln_style_source_info size(final long value) { size = value; return this; }
        public int fields() { return fields; }
        public int type() { return type; }
        public boolean is_volatile() { return isVolatile; }
        public boolean has_attribution() { return hasAttribution; }
        public long attribution_size() { return attributionSize; }
        public long url_size() { return urlSize; }
        public double min_zoom() { return minZoom; }
        public double max_zoom() { return maxZoom; }
        public int scheme() { return scheme; }
        public mln_lat_lng_bounds bounds() { return bounds; }
        public int tile_size() { return tileSize; }
        public int vector_encoding() { return vectorEncoding; }
        public int raster_encoding() { return rasterEncoding; }
    }

    /** Offline region definition; type 1 tile pyramid, 2 geometry. */
    public static class mln_offline_region_definition extends Pointer {
        private long size;
        private int type;
        private mln_offline_tile_pyramid_region_definition tilePyramid;
        private mln_offline_geometry_region_definition geometry;
        @Override public int sizeof() { return 24; }
        public long size() { return size; }
        public mln_offline_region_definition size(final long value) { size = value; return this; }
        public int type() { return type; }
        public mln_offline_region_definition type(final int value) { type = value; return this; }
        public mln_offline_tile_pyramid_region_definition data_tile_pyramid() { return tilePyramid; }
        public mln_offline_region_definition data_tile_pyramid(final mln_offline_tile_pyramid_region_definition value) { tilePyramid = value; return this; }
        public mln_offline_geometry_region_definition data_geometry() { return geometry; }
        public mln_offline_region_definition data_geometry(final mln_offline_geometry_region_definition value) { geometry = value; return this; }
    }

    /** Fields shared by both offline region kinds. */
    public abstract static class mln_offline_region_fields<T extends mln_offline_region_fields<T>> extends Pointer {
        private long size;
        private Pointer styleUrl;
        private double minZoom;
        private double maxZoom;
        private float pixelRatio;
        private boolean includeIdeographs;
        @SuppressWarnings("unchecked") private T self() { return (T) this; }
        public long size() { return size; }
        public T size(final long value) { size = value; return self(); }
        public Pointer style_url() { return styleUrl; }
        public T style_url(final Pointer value) { styleUrl = value; return self(); }
        public double min_zoom() { return minZoom; }
        public T min_zoom(final double value) { minZoom = value; return self(); }
        public double max_zoom() { return maxZoom; }
        public T max_zoom(final double value) { maxZoom = value; return self(); }
        public float pixel_ratio() { return pixelRatio; }
        public T pixel_ratio(final float value) { pixelRatio = value; return self(); }
        public boolean include_ideographs() { return includeIdeographs; }
        public T include_ideographs(final boolean value) { includeIdeographs = value; return self(); }
    }

    public static class mln_offline_tile_pyramid_region_definition extends mln_offline_region_fields<mln_offline_tile_pyramid_region_definition> {
        private mln_lat_lng_bounds bounds;
        @Override public int sizeof() { return 72; }
        public mln_lat_lng_bounds bounds() { return bounds; }
        public mln_offline_tile_pyramid_region_definition bounds(final mln_lat_lng_bounds value) { bounds = value; return this; }
    }

    public static class mln_offline_geometry_region_definition extends mln_offline_region_fields<mln_offline_geometry_region_definition> {
        private mln_buffer_view geometry;
        @Override public int sizeof() { return 56; }
        public mln_buffer_view geometry() { return geometry; }
        public mln_offline_geometry_region_definition geometry(final mln_buffer_view value) { geometry = value; return this; }
    }

    /** A resource response handed to the native request. */
    public static class mln_resource_response extends Pointer {
        private int status;
        private int errorReason;
        public int status() { return status; }
        public mln_resource_response status(final int value) { status = value; return this; }
        public int error_reason() { return errorReason; }
        public mln_resource_response error_reason(final int value) { errorReason = value; return this; }
    }

    /** One runtime event as the runtime reports it: its type, source and the payload of that type. */
    public static class mln_runtime_event extends Pointer {
        private int type;
        private int sourceType;
        private long source;
        private final mln_runtime_event_payload payload = new mln_runtime_event_payload();
        public int type() { return type; }
        public mln_runtime_event type(final int value) { type = value; return this; }
        public int source_type() { return sourceType; }
        public mln_runtime_event source_type(final int value) { sourceType = value; return this; }
        public long source() { return source; }
        public mln_runtime_event source(final long value) { source = value; return this; }
        public mln_runtime_event_payload payload() { return payload; }
    }

    public static class mln_runtime_event_payload extends Pointer {
        private final mln_tile_action tileAction = new mln_tile_action();
        private final mln_offline_region_status_event offlineRegionStatus = new mln_offline_region_status_event();
        private final mln_render_frame renderFrame = new mln_render_frame();
        public mln_tile_action tile_action() { return tileAction; }
        public mln_offline_region_status_event offline_region_status() { return offlineRegionStatus; }
        public mln_render_frame render_frame() { return renderFrame; }
    }

    public static class mln_tile_action extends Pointer {
        private final mln_tile_id tileId = new mln_tile_id();
        public mln_tile_id tile_id() { return tileId; }
    }

    public static class mln_tile_id extends Pointer {
        private final int[] canonical = new int[3];
        public int canonical_x() { return canonical[0]; }
        public mln_tile_id canonical_x(final int value) { canonical[0] = value; return this; }
        public int canonical_y() { return canonical[1]; }
        public mln_tile_id canonical_y(final int value) { canonical[1] = value; return this; }
        public int canonical_z() { return canonical[2]; }
        public mln_tile_id canonical_z(final int value) { canonical[2] = value; return this; }
    }

    public static class mln_offline_region_status_event extends Pointer {
        private long regionId;
        private final mln_offline_region_status status = new mln_offline_region_status();
        public long region_id() { return regionId; }
        public mln_offline_region_status_event region_id(final long value) { regionId = value; return this; }
        public mln_offline_region_status status() { return status; }
    }

    /** Download state and counts: resources done and their bytes, tiles done and their bytes, tiles and resources needed. */
    public static class mln_offline_region_status extends Pointer {
        private int downloadState;
        private final long[] counts = new long[6];
        private boolean requiredResourceCountIsPrecise;
        private boolean complete;
        public int download_state() { return downloadState; }
        public mln_offline_region_status download_state(final int value) { downloadState = value; return this; }
        public long completed_resource_count() { return counts[0]; }
        public mln_offline_region_status completed_resource_count(final long value) { counts[0] = value; return this; }
        public long completed_resource_size() { return counts[1]; }
        public mln_offline_region_status completed_resource_size(final long value) { counts[1] = value; return this; }
        public long completed_tile_count() { return counts[2]; }
        public mln_offline_region_status completed_tile_count(final long value) { counts[2] = value; return this; }
        public long completed_tile_size() { return counts[3]; }
        public mln_offline_region_status completed_tile_size(final long value) { counts[3] = value; return this; }
        public long required_tile_count() { return counts[4]; }
        public mln_offline_region_status required_tile_count(final long value) { counts[4] = value; return this; }
        public long required_resource_count() { return counts[5]; }
        public mln_offline_region_status required_resource_count(final long value) { counts[5] = value; return this; }
        public boolean required_resource_count_is_precise() { return requiredResourceCountIsPrecise; }
        public mln_offline_region_status required_resource_count_is_precise(final boolean value) { requiredResourceCountIsPrecise = value; return this; }
        public boolean complete() { return complete; }
        public mln_offline_region_status complete(final boolean value) { complete = value; return this; }
    }

    public static class mln_render_frame extends Pointer {
        private final mln_rendering_stats stats = new mln_rendering_stats();
        public mln_rendering_stats stats() { return stats; }
    }

    public static class mln_rendering_stats extends Pointer {
        private double encodingTime;
        public double encoding_time() { return encodingTime; }
        public mln_rendering_stats encoding_time(final double value) { encodingTime = value; return this; }
    }

    // ---- maps ----

    public static synchronized int mln_map_create(final long runtime, final mln_map_options options, final LongPointer outMap) {
        if (options == null || outMap == null) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        final MapState state = new MapState();
        state.width = options.width();
        state.height = options.height();
        state.scale = options.scale_factor();
        final long handle = nextHandle++;
        maps.put(handle, state);
        outMap.put(0L, handle);
        return MLN_STATUS_OK;
    }

    public static synchronized int mln_map_destroy(final long map) {
        return maps.remove(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_get_size(final long map, final int[] width, final int[] height, final double[] scale) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        width[0] = state.width;
        height[0] = state.height;
        scale[0] = state.scale;
        return MLN_STATUS_OK;
    }

    public static mln_camera_options mln_camera_options_default() {
        return new mln_camera_options();
    }

    public static int mln_map_get_camera(final long map, final mln_camera_options camera) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        for (int side = 0; side < 4; side++) {
            camera.padding(side, state.padding[side]);
        }
        camera.fields(31).latitude(state.latitude).longitude(state.longitude).zoom(state.zoom)
                .bearing(state.bearing).pitch(state.pitch);
        return MLN_STATUS_OK;
    }

    public static mln_bound_options mln_bound_options_default() {
        return new mln_bound_options();
    }

    public static int mln_map_get_bounds(final long map, final mln_bound_options options) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final double[] b = state.bounds;
        options.bounds().southwest().latitude(b[0]).longitude(b[1]);
        options.bounds().northeast().latitude(b[2]).longitude(b[3]);
        for (int index = 0; index < 4; index++) {
            options.limit(index, b[4 + index]);
        }
        options.fields(31);
        return MLN_STATUS_OK;
    }

    /** Sets the marked constraints; the camera's zoom and pitch are kept inside the new limits. */
    public static int mln_map_set_bounds(final long map, final mln_bound_options options) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final double[] b = state.bounds.clone();
        final int fields = options.fields();
        if ((fields & 1) != 0) {
            b[0] = options.bounds().southwest().latitude();
            b[1] = options.bounds().southwest().longitude();
            b[2] = options.bounds().northeast().latitude();
            b[3] = options.bounds().northeast().longitude();
        }
        for (int index = 0; index < 4; index++) {
            if ((fields & (2 << index)) != 0) {
                b[4 + index] = options.limit(index);
            }
        }
        if (b[0] > b[2] || b[4] > b[5] || b[6] > b[7]) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        System.arraycopy(b, 0, state.bounds, 0, b.length);
        return keepInBounds(state);
    }

    /** Keeps the camera's zoom and pitch inside the map's limits. */
    private static int keepInBounds(final MapState state) {
        // Only zoom and pitch are clamped here. The center is left wherever it is, even outside
        // the bounds in state.bounds, whereas MapLibre Native also keeps the camera center inside
        // a bounds constraint. This applies to jump, ease and scale as well as to setting new
        // bounds.
        state.zoom = Math.min(Math.max(state.zoom, state.bounds[4]), state.bounds[5]);
        state.pitch = Math.min(Math.max(state.pitch, state.bounds[6]), state.bounds[7]);
        return MLN_STATUS_OK;
    }

    /**
     * The mask is neither stored nor read here, because nothing is drawn. In MapLibre Native,
     * debug options turn on drawn overlays such as tile borders.
     */
    public static int mln_map_set_debug_options(final long map, final int mask) {
        return map(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_set_tile_lod(final long map, final double minRadius, final double scale, final double pitchThreshold, final double zoomShift) {
        return map(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_jump_to(final long map, final mln_camera_options camera) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final int fields = camera.fields();
        if ((fields & 1) != 0) {
            state.latitude = camera.latitude();
            state.longitude = camera.longitude();
        }
        if ((fields & 2) != 0) {
            state.zoom = camera.zoom();
        }
        if ((fields & 4) != 0) {
            state.bearing = camera.bearing();
        }
        if ((fields & 8) != 0) {
            state.pitch = camera.pitch();
        }
        if ((fields & 16) != 0) {
            for (int side = 0; side < 4; side++) {
                state.padding[side] = camera.padding(side);
            }
        }
        return keepInBounds(state);
    }

    /** Nothing is drawn, so an animated change lands at once. */
    public static int mln_map_ease_to(final long map, final mln_camera_options camera, final mln_animation_options animation) {
        return mln_map_jump_to(map, camera);
    }

    private static double worldSize(final MapState state) {
        return TILE_SIZE * Math.pow(2.0, state.zoom);
    }

    private static double projectX(final double longitude, final double world) {
        return (longitude + 180.0) / 360.0 * world;
    }

    private static double projectY(final double latitude, final double world) {
        final double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
    }

    private static double unprojectLatitude(final double y, final double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    }

    /** Web Mercator, north up: a pixel's offset from the view's center is an offset in world pixels. */
    public static int mln_map_lat_lngs_for_pixels(final long map, final mln_screen_point points, final long count, final mln_lat_lng out) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final double world = worldSize(state);
        final double centerX = projectX(state.longitude, world);
        final double centerY = projectY(state.latitude, world);
        for (long i = 0; i < count; i++) {
            points.position(i);
            out.position(i);
            // Bearing and pitch are not read, so pixels map as for a flat view with no rotation or
            // tilt. MapLibre Native applies the camera's rotation and tilt when it converts pixels
            // to coordinates.
            final double x = centerX + points.x() - state.width / 2.0;
            final double y = centerY + points.y() - state.height / 2.0;
            out.latitude(unprojectLatitude(y, world)).longitude(x / world * 360.0 - 180.0);
        }
        if (points != null) {
            points.position(0);
        }
        return MLN_STATUS_OK;
    }

    /**
     * The features a layer would draw under a pixel: the Point features of its GeoJSON source's inline data that lie
     * within its circle radius (5 unless set as a number) of the pixel, each as GeoJSON, in a new string list.
     */
    public static int mln_map_query_rendered_features(final long map, final mln_screen_point point, final mln_string_view layerId, final LongPointer outList) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final ArrayList<String> features = new ArrayList<>();
        final int index = layerIndex(state, layerId.string());
        final JsonObject layer = index < 0 ? null : state.layers.get(index);
        final String sourceId = layer == null ? null : text(layer, "source");
        final JsonElement source = sourceId == null ? null : state.sources.get(sourceId);
        final JsonElement data = source instanceof JsonObject ? ((JsonObject) source).get("data") : null;
        // Only Point features of inline GeoJSON data are hit-tested here, and only against the
        // circle radius. MapLibre Native queries every geometry the layer actually rendered, from
        // any source type.
        if (data instanceof JsonObject && ((JsonObject) data).get("features") instanceof JsonArray) {
            final JsonElement paint = layer.get("paint");
            final double radius = paint instanceof JsonObject ? number((JsonObject) paint, "circle-radius", 5.0) : 5.0;
            final double world = worldSize(state);
            final double left = projectX(state.longitude, world) - state.width / 2.0;
            final double top = projectY(state.latitude, world) - state.height / 2.0;
            for (final JsonElement feature : (JsonArray) ((JsonObject) data).get("features")) {
                final JsonElement geometry = ((JsonObject) feature).get("geometry");
                if (!(geometry instanceof JsonObject) || !"Point".equals(text((JsonObject) geometry, "type"))) {
                    continue;
                }
                final JsonArray coordinates = (JsonArray) ((JsonObject) geometry).get("coordinates");
                final double x = projectX(Double.parseDouble(((JsonPrimitive) coordinates.get(0)).getContent()), world) - left;
                final double y = projectY(Double.parseDouble(((JsonPrimitive) coordinates.get(1)).getContent()), world) - top;
                if (Math.hypot(x - point.x(), y - point.y()) <= radius) {
                    features.add(feature.toString());
                }
            }
        }
        return newList(features, outList);
    }

    public static int mln_map_move_by(final long map, final double deltaX, final double deltaY) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final double world = worldSize(state);
        final double x = projectX(state.longitude, world) - deltaX;
        final double y = projectY(state.latitude, world) - deltaY;
        state.longitude = x / world * 360.0 - 180.0;
        state.latitude = unprojectLatitude(y, world);
        return MLN_STATUS_OK;
    }

    public static int mln_map_move_by_animated(final long map, final double deltaX, final double deltaY, final mln_animation_options animation) {
        // The animation options are ignored, and the move lands at once. MapLibre Native animates
        // the move over the given duration.
        return mln_map_move_by(map, deltaX, deltaY);
    }

    public static int mln_map_scale_by(final long map, final double scale, final mln_screen_point anchor) {
        final MapState state = map(map);
        if (state == null || scale <= 0) {
            return state == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_INVALID_ARGUMENT;
        }
        // The anchor is not read, so zooming keeps the center fixed. MapLibre Native scales about
        // the anchor point and keeps that point in place on screen.
        state.zoom += Math.log(scale) / Math.log(2.0);
        return keepInBounds(state);
    }

    public static int mln_map_scale_by_animated(final long map, final double scale, final mln_screen_point anchor, final mln_animation_options animation) {
        // The animation options are ignored here too, and the zoom change lands at once. MapLibre
        // Native animates it.
        return mln_map_scale_by(map, scale, anchor);
    }

    public static int mln_map_request_repaint(final long map) {
        return map(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_cancel_transitions(final long map) {
        return map(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_set_gesture_in_progress(final long map, final boolean inProgress) {
        return map(map) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    // ---- style ----

    public static int mln_map_set_style_json(final long map, final mln_string_view json) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        return setStyleJson(state, json.string());
    }

    private static int setStyleJson(final MapState state, final String json) {
        final JsonElement parsed;
        try {
            parsed = Json.Default.parseToJsonElement(json);
        } catch (final RuntimeException e) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        if (!(parsed instanceof JsonObject)) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        final LinkedHashMap<String, JsonElement> rest = new LinkedHashMap<>((JsonObject) parsed);
        state.sources.clear();
        state.layers.clear();
        final JsonElement sources = rest.remove("sources");
        if (sources instanceof JsonObject) {
            state.sources.putAll((JsonObject) sources);
        }
        final JsonElement layers = rest.remove("layers");
        if (layers instanceof JsonArray) {
            for (final JsonElement layer : (JsonArray) layers) {
                state.layers.add((JsonObject) layer);
            }
        }
        state.rest = rest;
        return MLN_STATUS_OK;
    }

    /** Only file: URLs are read here; any other style stays empty, as nothing is fetched. */
    public static int mln_map_set_style_url(final long map, final mln_string_view url) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final String value = url.string();
        String json = "{}";
        if (value.startsWith("file:")) {
            try {
                json = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(java.net.URI.create(value))), StandardCharsets.UTF_8);
            } catch (final java.io.IOException | RuntimeException e) {
                return MLN_STATUS_NOT_FOUND;
            }
        }
        return setStyleJson(state, json);
    }

    public static int mln_map_copy_loaded_style_json(final long map, final BytePointer buffer, final long capacity, final SizeTPointer outSize) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final LinkedHashMap<String, JsonElement> style = new LinkedHashMap<>(state.rest);
        style.put("sources", new JsonObject(state.sources));
        style.put("layers", new JsonArray(new ArrayList<JsonElement>(state.layers)));
        return copyOut(new JsonObject(style).toString(), buffer, capacity, outSize);
    }

    /** Two-phase copy: a null buffer only reports the size; otherwise at most capacity bytes are copied. */
    private static int copyOut(final String value, final BytePointer buffer, final long capacity, final SizeTPointer outSize) {
        final byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (buffer == null) {
            outSize.put(bytes.length);
            return MLN_STATUS_OK;
        }
        final int copied = (int) Math.min(capacity, bytes.length);
        buffer.put(bytes, 0, copied);
        outSize.put(copied);
        return MLN_STATUS_OK;
    }

    private static JsonObject source(final MapState state, final mln_string_view id) {
        return state == null ? null : (JsonObject) state.sources.get(id.string());
    }

    private static String text(final JsonObject object, final String key) {
        final JsonElement value = object.get(key);
        return value instanceof JsonPrimitive && !(value instanceof JsonNull) ? ((JsonPrimitive) value).getContent() : null;
    }

    public static int mln_map_style_source_exists(final long map, final mln_string_view id, final boolean[] exists) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        exists[0] = source(state, id) != null;
        return MLN_STATUS_OK;
    }

    public static int mln_map_get_style_source_type(final long map, final mln_string_view id, final int[] type, final boolean[] found) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final JsonObject source = source(state, id);
        found[0] = source != null;
        if (source != null) {
            type[0] = java.util.Arrays.asList(SOURCE_TYPES).indexOf(text(source, "type"));
        }
        return MLN_STATUS_OK;
    }

    public static int mln_map_get_style_source_info(final long map, final mln_string_view id, final mln_style_source_info info, final boolean[] found) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final JsonObject source = source(state, id);
        found[0] = source != null;
        if (source == null) {
            return MLN_STATUS_OK;
        }
        info.type = java.util.Arrays.asList(SOURCE_TYPES).indexOf(text(source, "type"));
        info.isVolatile = "true".equals(text(source, "volatile"));
        final String attribution = text(source, "attribution");
        info.hasAttribution = attribution != null;
        info.attributionSize = attribution == null ? 0 : attribution.getBytes(StandardCharsets.UTF_8).length;
        int fields = 0;
        final String url = text(source, "url");
        if (url != null) {
            fields |= 1;
            info.urlSize = url.getBytes(StandardCharsets.UTF_8).length;
        }
        // Tile fields come only from an inline tiles array. A source given by url is never fetched
        // in this stub, so its tileset fields stay unset, whereas MapLibre Native loads them from
        // the source's TileJSON.
        if (source.get("tiles") instanceof JsonArray) {
            fields |= 2;
            info.minZoom = number(source, "minzoom", 0);
            info.maxZoom = number(source, "maxzoom", 22);
            info.scheme = "tms".equals(text(source, "scheme")) ? 1 : 0;
            if (source.get("bounds") instanceof JsonArray) {
                fields |= 4;
                final JsonArray bounds = (JsonArray) source.get("bounds");
                info.bounds.southwest().longitude(Double.parseDouble(((JsonPrimitive) bounds.get(0)).getContent()))
                        .latitude(Double.parseDouble(((JsonPrimitive) bounds.get(1)).getContent()));
                info.bounds.northeast().longitude(Double.parseDouble(((JsonPrimitive) bounds.get(2)).getContent()))
                        .latitude(Double.parseDouble(((JsonPrimitive) bounds.get(3)).getContent()));
            }
        }
        if (source.get("tileSize") != null) {
            fields |= 8;
            info.tileSize = (int) number(source, "tileSize", 512);
        }
        if (info.type == 0) {
            fields |= 0x10;
            info.vectorEncoding = "mlt".equals(text(source, "encoding")) ? 1 : 0;
        } else if (info.type == 2) {
            fields |= 0x20;
            info.rasterEncoding = "terrarium".equals(text(source, "encoding")) ? 1 : 0;
        }
        info.fields = fields;
        return MLN_STATUS_OK;
    }

    private static double number(final JsonObject object, final String key, final double fallback) {
        final String value = text(object, key);
        return value == null ? fallback : Double.parseDouble(value);
    }

    public static int mln_map_copy_style_source_attribution(final long map, final mln_string_view id, final BytePointer buffer, final long capacity, final SizeTPointer outSize) {
        final JsonObject source = source(map(map), id);
        return source == null ? MLN_STATUS_NOT_FOUND : copyOut(String.valueOf(text(source, "attribution")), buffer, capacity, outSize);
    }

    public static int mln_map_copy_style_source_url(final long map, final mln_string_view id, final BytePointer buffer, final long capacity, final SizeTPointer outSize) {
        final JsonObject source = source(map(map), id);
        return source == null ? MLN_STATUS_NOT_FOUND : copyOut(String.valueOf(text(source, "url")), buffer, capacity, outSize);
    }

    public static int mln_map_list_style_source_tile_urls(final long map, final mln_string_view id, final LongPointer outList) {
        final JsonObject source = source(map(map), id);
        if (source == null) {
            return MLN_STATUS_NOT_FOUND;
        }
        final ArrayList<String> urls = new ArrayList<>();
        if (source.get("tiles") instanceof JsonArray) {
            for (final JsonElement tile : (JsonArray) source.get("tiles")) {
                urls.add(((JsonPrimitive) tile).getContent());
            }
        }
        return newList(urls, outList);
    }

    public static int mln_map_list_style_source_ids(final long map, final LongPointer outList) {
        final MapState state = map(map);
        return state == null ? MLN_STATUS_INVALID_STATE : newList(new ArrayList<>(state.sources.keySet()), outList);
    }

    public static int mln_map_list_style_layer_ids(final long map, final LongPointer outList) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final ArrayList<String> ids = new ArrayList<>();
        for (final JsonObject layer : state.layers) {
            ids.add(text(layer, "id"));
        }
        return newList(ids, outList);
    }

    private static synchronized int newList(final List<String> values, final LongPointer outList) {
        final long handle = nextHandle++;
        stringLists.put(handle, values);
        outList.put(0L, handle);
        return MLN_STATUS_OK;
    }

    public static synchronized int mln_string_list_size(final long list, final SizeTPointer outSize) {
        final List<String> values = stringLists.get(list);
        if (values == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        outSize.put(values.size());
        return MLN_STATUS_OK;
    }

    public static synchronized int mln_string_list_copy(final long list, final long index, final BytePointer buffer, final long capacity, final SizeTPointer outSize) {
        final List<String> values = stringLists.get(list);
        if (values == null || index < 0 || index >= values.size()) {
            return values == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_INVALID_ARGUMENT;
        }
        return copyOut(values.get((int) index), buffer, capacity, outSize);
    }

    public static synchronized int mln_string_list_destroy(final long list) {
        return stringLists.remove(list) == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_OK;
    }

    public static int mln_map_add_style_layer_json(final long map, final mln_buffer_view layerJson, final mln_string_view beforeLayerId) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final JsonElement layer;
        try {
            layer = Json.Default.parseToJsonElement(layerJson.string());
        } catch (final RuntimeException e) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        // Duplicate layer ids are accepted, and the layer's type and source are not checked.
        // MapLibre Native refuses to add a layer whose id is already in the style.
        if (!(layer instanceof JsonObject) || text((JsonObject) layer, "id") == null) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        final int before = layerIndex(state, beforeLayerId.string());
        state.layers.add(before < 0 ? state.layers.size() : before, (JsonObject) layer);
        return MLN_STATUS_OK;
    }

    private static int layerIndex(final MapState state, final String id) {
        for (int i = 0; i < state.layers.size(); i++) {
            if (id.equals(text(state.layers.get(i), "id"))) {
                return i;
            }
        }
        return -1;
    }

    /** Sets a root property, or a paint or layout property, of a layer to the given JSON value. */
    public static int mln_map_set_layer_property(final long map, final mln_string_view layerId, final mln_string_view property, final mln_buffer_view valueJson) {
        final MapState state = map(map);
        if (state == null) {
            return MLN_STATUS_INVALID_STATE;
        }
        final int index = layerIndex(state, layerId.string());
        if (index < 0) {
            return MLN_STATUS_NOT_FOUND;
        }
        final JsonElement value;
        try {
            value = Json.Default.parseToJsonElement(valueJson.string());
        } catch (final RuntimeException e) {
            return MLN_STATUS_INVALID_ARGUMENT;
        }
        // Any property name and any JSON value are stored unchecked, so a misspelled property or a
        // wrong value type still answers MLN_STATUS_OK. MapLibre Native rejects properties that
        // the layer type does not have and values that do not convert.
        final String name = property.string();
        final LinkedHashMap<String, JsonElement> layer = new LinkedHashMap<>(state.layers.get(index));
        final int split = name.indexOf('.');
        if (split < 0) {
            layer.put(name, value);
        } else {
            final String group = name.substring(0, split);
            final JsonElement old = layer.get(group);
            final LinkedHashMap<String, JsonElement> properties =
                    old instanceof JsonObject ? new LinkedHashMap<>((JsonObject) old) : new LinkedHashMap<>();
            properties.put(name.substring(split + 1), value);
            layer.put(group, new JsonObject(properties));
        }
        state.layers.set(index, new JsonObject(layer));
        return MLN_STATUS_OK;
    }

    public static int mln_map_set_geojson_source_data(final long map, final mln_string_view sourceId, final long data) {
        final MapState state = map(map);
        if (state == null || source(state, sourceId) == null) {
            return state == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_NOT_FOUND;
        }
        // The data handle is not read, and the source's stored JSON is left as it was, so
        // mln_map_query_rendered_features still sees the old inline data. MapLibre Native replaces
        // the source's data.
        return MLN_STATUS_OK;
    }

    public static int mln_map_add_geojson_source_data(final long map, final mln_string_view sourceId, final long data) {
        final MapState state = map(map);
        if (state == null || source(state, sourceId) == null) {
            return state == null ? MLN_STATUS_INVALID_STATE : MLN_STATUS_NOT_FOUND;
        }
        return MLN_STATUS_OK;
    }

    // ---- sessions, offline operations, resource requests ----
    public static synchronized int mln_runtime_create(final long eventMask, final LongPointer outRuntime) {
        outRuntime.put(0L, nextHandle++);
        return MLN_STATUS_OK;
    }

    /** RuntimeHandle checks liveness before every call, so the stand-in tracks no runtimes. */
    public static int mln_runtime_destroy(final long runtime) {
        return MLN_STATUS_OK;
    }


    public static int mln_render_session_destroy(final long session) {
        return session == 0 ? MLN_STATUS_INVALID_ARGUMENT : MLN_STATUS_OK;
    }

    /** Starts listing the runtime's offline regions; the stand-in keeps none, so the operation only gets its id. */
    public static synchronized int mln_runtime_offline_regions_list(final long runtime, final LongPointer outOperation) {
        outOperation.put(0L, nextHandle++);
        return MLN_STATUS_OK;
    }

    public static int mln_runtime_offline_operation_discard(final long runtime, final long operation) {
        return runtime == 0 || operation == 0 ? MLN_STATUS_INVALID_ARGUMENT : MLN_STATUS_OK;
    }

    /** The requests that a completion has answered; any other request is still open. */
    private static final java.util.Set<Long> completedRequests = new java.util.HashSet<>();

    /** A request takes one response: completing it again answers MLN_STATUS_INVALID_STATE. */
    public static synchronized int mln_resource_request_complete(final long request, final mln_resource_response response) {
        return completedRequests.add(request) ? MLN_STATUS_OK : MLN_STATUS_INVALID_STATE;
    }

    /** A completed request is no longer waited for, so it reads as cancelled; an open one does not. */
    public static synchronized int mln_resource_request_cancelled(final long request, final boolean[] cancelled) {
        cancelled[0] = completedRequests.contains(request);
        return MLN_STATUS_OK;
    }
}
