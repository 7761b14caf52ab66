/*
 * Pans a MapHandle by the stored dx and dy; the duration decides between a direct native move and
 * an animated one built from AnimationOptions.
 */
package org.maplibre.compose.map

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle

// Moves the map by a delta, immediately or animated depending on the duration.
class MlnFfiMapSessionLambda19(private val dx: Double, private val dy: Double, session: MlnFfiMapSession) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any = inverseAction(p1 as org.maplibre.nativeffi.map.MapHandle)

    private fun inverseAction(handle: MapHandle) {
        val duration = 0.milliseconds
        if (duration == Duration.ZERO) {
            // Loads the native library before the direct call; requireLiveHandle supplies the
            // native handle, and Status.check receives the returned status code.
            NativeAccess.ensureLoaded()
            Status.check(MaplibreNativeC.mln_map_move_by(handle.requireLiveHandle(), dx, dy))
        } else {
            handle.moveByAnimated(
                dx,
                dy,
                AnimationOptions().apply {
                    // Whole milliseconds become the animation length as a Double; for example, 250
                    // ms gives 250.0.
                    durationMs = duration.inWholeMilliseconds.toDouble()
                },
            )
        }
    }
}
