// Stand-in of the map library's inline GeoJSON data: a feature collection.
package org.maplibre.compose.sources;

import org.maplibre.spatialk.geojson.FeatureCollection;

public final class GeoJsonData$Features extends GeoJsonData {
    public final FeatureCollection<?> geoJson;

    public GeoJsonData$Features(final FeatureCollection<?> geoJson) {
        this.geoJson = geoJson;
    }

    @Override
    public String toJson() {
        return geoJson.toJson();
    }
}
