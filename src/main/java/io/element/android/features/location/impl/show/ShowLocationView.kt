package io.element.android.features.location.impl.show

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.location.impl.common.LocationViews.LocationMap
import io.element.android.features.location.impl.common.LocationViews.LocationPermissionsView

/**
 * The show-location screen (lowered form): the permission dialog while the permission is not granted, else the map
 * centred on the location, whose marker opens it in another app, and the room's live shares (who, and the last location),
 * with Stop sharing live for the user's own.
 */
fun ShowLocationView(state: ShowLocationState, modifier: Modifier, composer: Composer) =
    emitNode(composer, "ShowLocation", modifier = modifier) {
        if (!state.permissions.permissionGranted) {
            composer.startReplaceGroup(1553874230)
            LocationPermissionsView(state.permissions, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1553874231)
            LocationMap(state.cameraState, state.location, state.onOpen, composer)
            for (share in state.shares) {
                composer.startMovableGroup(1553874232, share.userId)
                emitNode(composer, "Text", "${share.userId}: ${share.location?.toGeoUri() ?: "location not known yet"}")
                composer.endMovableGroup()
            }
            composer.startReplaceGroup(1553874233)
            state.onStopOwnShare?.let { emitNode(composer, "Button", "Stop sharing live", onClick = it) }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
