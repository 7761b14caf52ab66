// Stand-in of the native map binding's download status of an offline region.
package org.maplibre.nativeffi.offline

/** downloadState: 0 inactive, 1 active. */
public data class OfflineRegionStatus(
  val downloadState: Int,
  val completedResourceCount: Long,
  val completedResourceSize: Long,
  val completedTileCount: Long,
  val completedTileSize: Long,
  val requiredTileCount: Long,
  val requiredResourceCount: Long,
  val requiredResourceCountIsPrecise: Boolean,
  val complete: Boolean,
)
