/*
 * Builds the native mln_offline_region_definition for a tile-pyramid or geometry region definition
 * and keeps every native allocation it makes alive until close. Structs and C strings go into
 * owned as JavaCPP Pointers, and the geometry byte view goes into closeables. close releases
 * closeables first and then owned, each in reverse order of allocation, so nested payloads are
 * freed before the structs that point to them. Only these two subtypes produce a definition, and
 * any other value fails in the constructor.
 */
package org.maplibre.nativeffi.runtime;

import coil3.decode.DecodeUtils$$ExternalSyntheticBUOutline0;

import java.util.ArrayList;

import okio.Path$$ExternalSyntheticBUOutline0;

import org.bytedeco.javacpp.Pointer;
import org.maplibre.nativeffi.internal.javacpp.ByteArrayViewScope;
import org.maplibre.nativeffi.internal.javacpp.JavaCppSupport;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC.mln_lat_lng_bounds;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC.mln_offline_geometry_region_definition;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC.mln_offline_region_definition;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC.mln_offline_tile_pyramid_region_definition;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$GeometryRegion;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$TilePyramid;
import org.maplibre.nativeffi.offline.OfflineRegionDefinition$Unknown;

/**
 * Native arena for one region definition.
 *
 * <p>Every owned native payload, including geometry byte storage, stays alive until {@link #close()}.
 */
public final class OfflineRegionDefinitionScope implements AutoCloseable {
    /**
     * Holds scopes such as the geometry byte view, and each is closed before any owned pointer.
     */
    public final ArrayList<AutoCloseable> closeables = new ArrayList<>();
    public final ArrayList<Pointer> owned = new ArrayList<>();
    /**
     * Top-level struct to pass to native code; the pointers nested in it are valid only until
     * close.
     */
    public final mln_offline_region_definition definition;

    public OfflineRegionDefinitionScope(final OfflineRegionDefinition value) {
        definition = new mln_offline_region_definition();
        // Added first, so it is the last pointer that close releases.
        owned.add(definition);
        definition.size(definition.sizeof());

        if (value instanceof OfflineRegionDefinition$TilePyramid) {
            final OfflineRegionDefinition$TilePyramid tilePyramid = (OfflineRegionDefinition$TilePyramid) value;
            // 1: tile pyramid definition
            definition.type(1);
            final var nativeTilePyramid = new mln_offline_tile_pyramid_region_definition();
            owned.add(nativeTilePyramid);
            nativeTilePyramid.size(nativeTilePyramid.sizeof());

            final var styleUrl = tilePyramid.styleUrl;
            // Kept in owned because the struct holds only the pointer, so the string must outlive
            // any use of style_url.
            final var styleUrlPointer = JavaCppSupport.INSTANCE.cString(styleUrl);
            owned.add(styleUrlPointer);
            nativeTilePyramid.style_url(styleUrlPointer);

            final var bounds = tilePyramid.bounds;
            final var southwest = bounds.southwest;
            final var northeast = bounds.northeast;
            // The corner coordinates are copied field by field into a native bounds struct before
            // it is assigned to the pyramid.
            final var nativeBounds = new mln_lat_lng_bounds();
            owned.add(nativeBounds);
            nativeBounds.southwest().latitude(southwest.latitude);
            nativeBounds.southwest().longitude(southwest.longitude);
            nativeBounds.northeast().latitude(northeast.latitude);
            nativeBounds.northeast().longitude(northeast.longitude);
            nativeTilePyramid.bounds(nativeBounds);

            nativeTilePyramid.min_zoom(tilePyramid.minZoom);
            nativeTilePyramid.max_zoom(tilePyramid.maxZoom);
            nativeTilePyramid.pixel_ratio(tilePyramid.pixelRatio);
            nativeTilePyramid.include_ideographs(tilePyramid.includeIdeographs);
            definition.data_tile_pyramid(nativeTilePyramid);
            // Each branch returns after filling its own member, so a scope sets only one variant.
            return;
        }

        if (value instanceof OfflineRegionDefinition$GeometryRegion) {
            final OfflineRegionDefinition$GeometryRegion geometryRegion = (OfflineRegionDefinition$GeometryRegion) value;
            // 2: geometry definition
            definition.type(2);
            final var nativeGeometryDefinition = new mln_offline_geometry_region_definition();
            owned.add(nativeGeometryDefinition);
            // The scope exposes the geometry bytes as a native view, and registering it in
            // closeables keeps that view valid until close.
            final var geometryScope = new ByteArrayViewScope(geometryRegion.geometryBytes);
            closeables.add(geometryScope);
            nativeGeometryDefinition.size(nativeGeometryDefinition.sizeof());

            final var styleUrl = geometryRegion.styleUrl;
            final var styleUrlPointer = JavaCppSupport.INSTANCE.cString(styleUrl);
            owned.add(styleUrlPointer);
            nativeGeometryDefinition.style_url(styleUrlPointer);

            // getView() refers to storage owned by geometryScope, so this field is valid only
            // while that scope is open.
            nativeGeometryDefinition.geometry(geometryScope.getView());
            nativeGeometryDefinition.min_zoom(geometryRegion.minZoom);
            nativeGeometryDefinition.max_zoom(geometryRegion.maxZoom);
            nativeGeometryDefinition.pixel_ratio(geometryRegion.pixelRatio);
            nativeGeometryDefinition.include_ideographs(geometryRegion.includeIdeographs);
            definition.data_geometry(nativeGeometryDefinition);
            return;
        }

        // Unknown definitions are rejected with this message, so no native definition is built for
        // them.
        if (value instanceof OfflineRegionDefinition$Unknown) {
            Path$$ExternalSyntheticBUOutline0.m$1("unknown offline region definitions cannot be used as input");
            throw null;
        }
        // Any other OfflineRegionDefinition subtype also fails here.
        DecodeUtils$$ExternalSyntheticBUOutline0.m$1();
        throw null;
    }

    @Override
    public void close() throws Exception {
        // For example, a tile pyramid fills owned with definition, pyramid, style URL and bounds,
        // which close releases as bounds, style URL, pyramid, definition. An exception from any
        // close stops the remaining releases.
        for (int i = closeables.size() - 1; 0 <= i; i--) {
            final var closeable = closeables.get(i);
            closeable.close();
        }
        for (int i = owned.size() - 1; 0 <= i; i--) {
            final var pointer = owned.get(i);
            pointer.close();
        }
    }
}
