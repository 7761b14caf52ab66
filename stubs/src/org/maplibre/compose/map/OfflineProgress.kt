// Stand-in of the map library's reading of a native offline region status as download progress.
package org.maplibre.compose.map

import co.touchlab.kermit.Logger
import org.maplibre.compose.offline.DownloadProgress
import org.maplibre.nativeffi.offline.OfflineRegionStatus

internal fun OfflineRegionStatus.toDownloadProgress(logger: Logger): DownloadProgress {
  val status =
    when {
      complete -> DownloadProgress.Status.Complete
      downloadState == 1 -> DownloadProgress.Status.Downloading
      else -> {
        if (downloadState != 0) logger.w { "Unknown offline download state $downloadState" }
        DownloadProgress.Status.Idle
      }
    }
  return DownloadProgress.Healthy(
    status,
    completedResourceCount,
    completedResourceSize,
    requiredResourceCount,
    requiredResourceCountIsPrecise,
  )
}
