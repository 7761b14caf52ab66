package io.element.android.libraries.designsystem.swipe

import androidx.compose.runtime.mutableFloatStateOf

/** How far a swipeable row is pulled, and whether it is springing back after release. */
class SwipeableActionsState {
    val offsetState = mutableFloatStateOf(0f)

    var isResettingOnRelease = false
}
