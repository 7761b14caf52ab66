/*
 * Holds a CameraState. invoke returns its current map when the object was built with the
 * one-argument constructor, and does nothing otherwise.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.Density
import org.maplibre.compose.camera.CameraState

/** Entry 0 does nothing; any other entry returns the map of [cameraState]. */
public class MaplibreMapLambda8 : () -> Any? {
    public val ktlintAdapterEntry: Int
    public val cameraState: CameraState

    public constructor(cameraState: CameraState) {
        ktlintAdapterEntry = 1
        this.cameraState = cameraState
    }

    /**
     * The density is ignored, and invoke on an object built this way returns Unit.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(cameraState: CameraState, density: Density) {
        ktlintAdapterEntry = 0
        this.cameraState = cameraState
    }

    override fun invoke(): Any? =
        when (ktlintAdapterEntry) {
            0 -> Unit
            else -> cameraState.map
        }
}
