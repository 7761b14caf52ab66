// Stand-in of the map library's offline packs: their download progress and the manager that publishes it.
package org.maplibre.compose.offline

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import co.touchlab.kermit.Logger

public sealed interface DownloadProgress {
  public enum class Status { Idle, Downloading, Complete }

  public data class Healthy(
    val status: Status,
    val completedResourceCount: Long,
    val completedResourceBytes: Long,
    val requiredResourceCount: Long,
    val isRequiredResourceCountPrecise: Boolean,
  ) : DownloadProgress

  public data class Error(val reason: String, val message: String) : DownloadProgress

  public data class TileLimitExceeded(val limit: Long) : DownloadProgress
}

public class MlnFfiOfflineManager(public val logger: Logger) {
  /** Last progress of each offline pack, by region id. */
  public val progress: SnapshotStateMap<Long, DownloadProgress> = mutableStateMapOf()

  public fun publishProgress(regionId: Long, value: DownloadProgress) {
    progress[regionId] = value
  }
}
