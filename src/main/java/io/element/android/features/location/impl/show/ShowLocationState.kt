package io.element.android.features.location.impl.show

import io.element.android.features.location.api.Location
import io.element.android.libraries.permissions.api.PermissionsState
import org.maplibre.compose.camera.CameraState

/**
 * The location permission, the location shown, the map's camera, the room's live shares, stopping the user's own (null:
 * none shown), and opening the location in another app.
 */
class ShowLocationState(
    val permissions: PermissionsState,
    val location: Location,
    val cameraState: CameraState,
    val shares: List<LocationShareItem>,
    val onStopOwnShare: (() -> Unit)?,
    val onOpen: () -> Unit,
)
