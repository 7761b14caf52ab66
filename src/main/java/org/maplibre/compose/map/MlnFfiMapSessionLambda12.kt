/*
 * Builds the two-argument camera actions a gesture runs against a MapHandle with caller-supplied
 * AnimationOptions. classId 0 pans by the delta, and other ids add the deltas to bearing and
 * pitch. Both first activate the session's gesture token on the handle, then start the animated
 * camera change.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle

// classId 0 moves the map by a delta; any other id rotates and tilts it, with pitch kept within 0..60.
class MlnFfiMapSessionLambda12(
    private val session: MlnFfiMapSession,
    private val token: Long,
    private val deltaX: Double,
    private val deltaY: Double,
    private val classId: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        return when (classId) {
            0 ->
                ({ handle: MapHandle, options: AnimationOptions ->
                    with(session) { handle.activateGesture(GestureToken(token)) }
                    handle.moveByAnimated(deltaX, deltaY, options)
                })(p1 as MapHandle, p2 as AnimationOptions)
            else -> inverseAction(p1 as MapHandle, p2 as AnimationOptions)
        }
    }

    private fun inverseAction(
        handle: MapHandle,
        options: AnimationOptions,
    ) {
        with(session) { handle.activateGesture(GestureToken(token)) }
        // Reads the current camera so the deltas are applied relative to it; a missing bearing or
        // pitch counts as 0.0.
        val current = handle.getCamera()
        handle.easeTo(
            CameraOptions().apply {
                bearing = (current.bearing ?: 0.0) + deltaX
                // Pitch is clamped after adding: 50.0 plus a deltaY of 15.0 gives 60.0, and 5.0
                // plus -10.0 gives 0.0. Bearing is passed on without clamping.
                pitch = ((current.pitch ?: 0.0) + deltaY).coerceIn(0.0, 60.0)
            },
            options,
        )
    }
}
