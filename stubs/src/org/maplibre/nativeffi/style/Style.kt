// Stand-in of the native map binding's style source descriptions.
package org.maplibre.nativeffi.style

import org.maplibre.nativeffi.geo.LatLngBounds

@JvmInline public value class SourceType(public val nativeValue: Int)

@JvmInline public value class VectorTileEncoding(public val nativeValue: Int)

@JvmInline public value class RasterDemEncoding(public val nativeValue: Int)

public data class TileJson(
  val tiles: List<String>,
  val minZoom: Double,
  val maxZoom: Double,
  val scheme: Int,
  val bounds: LatLngBounds?,
)

public data class SourceInfo(
  val type: SourceType,
  val isVolatile: Boolean,
  val attribution: String?,
  val url: String?,
  val tileJson: TileJson?,
  val tileSize: Int?,
  val vectorEncoding: VectorTileEncoding?,
  val rasterEncoding: RasterDemEncoding?,
)
