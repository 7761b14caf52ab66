package io.element.android.features.location.impl.share

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import io.element.android.features.location.impl.common.LocationViews.LocationMap
import io.element.android.features.location.impl.common.LocationViews.LocationPermissionsView

/**
 * The share-location screen (lowered form): the permission dialog while the permission is not granted, else the map
 * at the device's location with its marker and Share my location, or a message while the location is not known; then the
 * live shares offered.
 */
fun ShareLocationView(state: ShareLocationState, modifier: Modifier, composer: Composer) =
    emitNode(composer, "ShareLocation", modifier = modifier) {
        val location = state.location
        when {
            !state.permissions.permissionGranted -> {
                composer.startReplaceGroup(-1785623119)
                LocationPermissionsView(state.permissions, composer)
                composer.endReplaceGroup()
            }
            location == null -> {
                composer.startReplaceGroup(-1785623118)
                emitNode(composer, "Text", "Your location is not known yet.")
                composer.endReplaceGroup()
            }
            else -> {
                composer.startReplaceGroup(-1785623117)
                LocationMap(state.cameraState, location, null, composer)
                emitNode(composer, "Button", "Share my location", onClick = state.onShare)
                composer.endReplaceGroup()
            }
        }
        composer.startReplaceGroup(-1785623116)
        if (state.permissions.permissionGranted) state.liveShares.forEach { (label, onClick) -> emitNode(composer, "Button", label, onClick = onClick) }
        composer.endReplaceGroup()
    }
