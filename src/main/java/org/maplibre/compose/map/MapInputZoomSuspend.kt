/*
 * Zooms a session by levelDelta levels, turning the delta into a scale factor. That scale is
 * applied inside a transition of the configured duration, which first clears the gesture's stale
 * token.
 */
package org.maplibre.compose.map

import kotlin.math.pow

internal class MapInputZoomSuspend(
    private val levelDelta: Double,
    private val options: GestureOptions,
) {
    suspend operator fun invoke(
        target: GestureTarget,
        gestureToken: GestureToken,
    ) {
        val token = gestureToken.value
        // One zoom level doubles the scale.
        val factor = 2.0.pow(levelDelta)
        val durationMs = options.animationDuration
        (target as MlnFfiMapSession).startTransitionAwaitingRelease(durationMs) {
            staleGestureTokens.remove(token)
            scaleByFactor(factor)
        }
    }
}
