package io.element.android.libraries.designsystem.components.async

import androidx.compose.runtime.mutableStateListOf

/** The async indicators queued to show, each with how long it shows for (ms) and its lowered composable; a change recomposes their host. */
class AsyncIndicatorState {
    val queue = mutableStateListOf<Pair<Long, Function2<Any?, Any?, Unit>>>()

    fun enqueue(durationMillis: Long, indicator: Function2<Any?, Any?, Unit>) {
        queue.add(durationMillis to indicator)
    }
}
