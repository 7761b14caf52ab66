// Stand-in of the map library's GeoJSON source: its options and current data, written as a style source.
package org.maplibre.compose.sources

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

public class GeoJsonSource(id: String, public val options: GeoJsonOptions) : Source(id) {
  public var data: GeoJsonData? = null
    private set

  public fun setData(data: GeoJsonData) {
    this.data = data
  }

  override fun `toJson$org_maplibre_compose_maplibre_compose`(): JsonObject =
    JsonObject(
      mapOf(
        "type" to JsonPrimitive("geojson"),
        "data" to Json.parseToJsonElement(data?.toJson() ?: """{"type":"FeatureCollection","features":[]}"""),
        "cluster" to JsonPrimitive(options.cluster),
        "clusterRadius" to JsonPrimitive(options.clusterRadius),
        "clusterMinPoints" to JsonPrimitive(options.clusterMinPoints),
        "clusterMaxZoom" to JsonPrimitive(options.clusterMaxZoom),
      ),
    )
}
