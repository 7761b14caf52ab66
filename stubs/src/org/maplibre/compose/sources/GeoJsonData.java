// Stand-in of the map library's GeoJSON source data.
package org.maplibre.compose.sources;

public abstract class GeoJsonData {
    /** The data as GeoJSON text. */
    public abstract String toJson();
}
