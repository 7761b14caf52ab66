package io.element.android.features.location.impl.share

import io.element.android.features.location.api.Location
import io.element.android.libraries.permissions.api.PermissionsState
import org.maplibre.compose.camera.CameraState

/**
 * The location permission, the device's location (null: not known), the map's camera, the live shares offered (each one's
 * label and action; none while the room's live share goes on) and the share action.
 */
class ShareLocationState(
    val permissions: PermissionsState,
    val location: Location?,
    val cameraState: CameraState,
    val liveShares: List<Pair<String, () -> Unit>>,
    val onShare: () -> Unit,
)
