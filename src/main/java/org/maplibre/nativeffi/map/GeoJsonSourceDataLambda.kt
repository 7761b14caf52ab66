package org.maplibre.nativeffi.map

import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status

/** Replaces the data of a GeoJSON source with the native data handle passed in. */
internal fun MapHandle.setGeoJsonSourceDataAction(sourceId: String): (Long) -> Unit = { data ->
  StringViewScope(sourceId).use { scope ->
    Status.check(MaplibreNativeC.mln_map_set_geojson_source_data(requireLiveHandle(), scope.view, data))
  }
}

/** Appends the native data handle passed in to a GeoJSON source. */
internal fun MapHandle.addGeoJsonSourceDataAction(sourceId: String): (Long) -> Unit = { data ->
  StringViewScope(sourceId).use { scope ->
    Status.check(MaplibreNativeC.mln_map_add_geojson_source_data(requireLiveHandle(), scope.view, data))
  }
}
