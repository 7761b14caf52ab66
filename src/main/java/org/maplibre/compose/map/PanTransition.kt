package org.maplibre.compose.map

// Runs the pan as a transition that is held until the gesture is released.
internal suspend fun panTransition(
    target: GestureTarget,
    token: GestureToken,
    panDeltaX: Double,
    panDeltaY: Double,
    options: GestureOptions,
    classId: Int,
) {
    // target must be an MlnFfiMapSession; any other GestureTarget throws ClassCastException.
    val session = target as MlnFfiMapSession
    session.startTransitionAwaitingRelease(
        options.animationDuration,
        MlnFfiMapSessionLambda12(session, token.value, panDeltaX, panDeltaY, classId),
    )
}
