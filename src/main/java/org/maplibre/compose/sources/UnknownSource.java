/*
 * Holds a source id and a raw JSON definition, and returns that same stored object as the source's
 * JSON form.
 */
package org.maplibre.compose.sources;

import kotlinx.serialization.json.JsonObject;

public final class UnknownSource extends Source {
    public UnknownSource(String id, JsonObject definition) {
        super(id);
        this.definition = definition;
    }

    public final JsonObject definition;

    @Override
    public JsonObject toJson$org_maplibre_compose_maplibre_compose() {
        return this.definition;
    }
}
