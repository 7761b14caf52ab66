/*
 * Rotates and tilts a MapHandle relative to its current camera, optionally around a screen anchor.
 * It then applies the target either as an instant jump or as an eased animation, depending on the
 * duration.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle

// Rotates and tilts the camera around an optional anchor, with pitch kept within 0..60.
class MlnFfiMapSessionLambda22(
    session: MlnFfiMapSession,
    private val bearingDelta: Double,
    private val pitchDelta: Double,
    private val offset: DpOffset?,
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = inverseAction(p1 as org.maplibre.nativeffi.map.MapHandle)

    private fun inverseAction(handle: MapHandle) {
        val current = handle.getCamera()
        val target = CameraOptions().apply {
            // A missing bearing or pitch counts as 0.0, so the deltas always apply to a number; a
            // pitch of 10.0 with a pitchDelta of -20.0 clamps to 0.0.
            bearing = (current.bearing ?: 0.0) + bearingDelta
            pitch = ((current.pitch ?: 0.0) + pitchDelta).coerceIn(0.0, 60.0)
            // A null offset leaves anchor null.
            anchor = offset?.toScreenPoint()
        }
        val duration = 0.milliseconds
        if (duration == Duration.ZERO) {
            handle.jumpTo(target)
        } else {
            handle.easeTo(
                target,
                AnimationOptions().apply {
                    durationMs = duration.inWholeMilliseconds.toDouble()
                },
            )
        }
    }
}
