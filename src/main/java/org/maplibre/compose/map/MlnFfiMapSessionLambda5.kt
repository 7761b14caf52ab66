/*
 * Serves two jobs through one Function1 selected by classId. Id 0, built from an optional
 * DpOffset, scales a MapHandle by factor around that point. Ids 1 and higher, built from a surface
 * controller, register a surface callback on a BaseAndroidExternalSurfaceState. target holds
 * whichever object the constructor received and is cast back in each branch.
 */
package org.maplibre.compose.map

import androidx.compose.foundation.BaseAndroidExternalSurfaceState
import androidx.compose.ui.unit.DpOffset
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import org.maplibre.compose.mlnffi.AndroidMlnFfiSurfaceController
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.internal.status.Status
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.ScreenPointScope

// classId 0 scales the map around an optional anchor; other ids install a surface callback.
class MlnFfiMapSessionLambda5 private constructor(
    private val classId: Int,
    private val target: Any?,
    private val factor: Double,
) : Function1<Any, Any> {
    /**
     * Always yields classId 0, with the offset as target.
     */
    constructor(offset: DpOffset?, factor: Double, session: MlnFfiMapSession) : this(
        0,
        offset,
        factor,
    )

    constructor(controller: AndroidMlnFfiSurfaceController, factor: Double, classId: Int) : this(
        classId,
        controller,
        factor,
    )

    override fun invoke(p1: Any): Any {
        return when (classId) {
            0 -> ({ handle: MapHandle ->
                val point = (target as DpOffset?)?.toScreenPoint()
                val duration = 0.milliseconds
                if (duration == Duration.ZERO) {
                    NativeAccess.ensureLoaded()
                    // use closes the scope once the native scale call returns or throws.
                    ScreenPointScope(point).use { scope ->
                        Status.check(MaplibreNativeC.mln_map_scale_by(handle.requireLiveHandle(), factor, scope.point))
                    }
                } else {
                    handle.scaleByAnimated(factor, point, AnimationOptions().apply {
                        durationMs = duration.inWholeMilliseconds.toDouble()
                    })
                }
            })(p1 as MapHandle)
            1 -> ({ state: BaseAndroidExternalSurfaceState ->
                val controller = target as AndroidMlnFfiSurfaceController
                // Each time the state reports a surface, its surface, width and height go to
                // attachSurface together with factor.
                state.onSurface { surface, width, height -> controller.attachSurface(surface, width, height, factor) }
            })(p1 as BaseAndroidExternalSurfaceState)
            else -> inverseAction(p1 as BaseAndroidExternalSurfaceState)
        }
    }

    private fun inverseAction(state: BaseAndroidExternalSurfaceState) {
        // A target that is not a controller throws ClassCastException here.
        val controller = target as AndroidMlnFfiSurfaceController
        state.onSurface { surface, width, height -> controller.attachSurface(surface, width, height, factor) }
    }
}
