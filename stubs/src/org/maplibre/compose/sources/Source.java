// Stand-in of the map library's style source base: an id and the source's style JSON.
package org.maplibre.compose.sources;

import kotlinx.serialization.json.JsonObject;

public abstract class Source {
    public final String id;

    protected Source(final String id) {
        this.id = id;
    }

    public abstract JsonObject toJson$org_maplibre_compose_maplibre_compose();
}
