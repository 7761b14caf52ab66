// Stand-in of Spatial K's GeoJSON feature collection: its features (GeoJSON objects) and their GeoJSON text.
package org.maplibre.spatialk.geojson;

import java.util.List;

public final class FeatureCollection<T> {
    public final List<T> features;

    /** The optimizer's form: the int names the omitted arguments (the bounding box), which this stand-in does not keep. */
    public FeatureCollection(final int defaults, final List<T> features) {
        this.features = features;
    }

    public String toJson() {
        final StringBuilder json = new StringBuilder("{\"type\":\"FeatureCollection\",\"features\":[");
        for (int i = 0; i < features.size(); i++) {
            json.append(i == 0 ? "" : ",").append(features.get(i));
        }
        return json.append("]}").toString();
    }
}
