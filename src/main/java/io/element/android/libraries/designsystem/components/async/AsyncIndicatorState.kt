package io.element.android.libraries.designsystem.components.async

/** The async indicators queued to show, each with how long it shows for (ms) and its lowered composable. */
class AsyncIndicatorState {
    val queue = ArrayDeque<Pair<Long, Function2<Any?, Any?, Unit>>>()

    fun enqueue(durationMillis: Long, indicator: Function2<Any?, Any?, Unit>) {
        queue.addLast(durationMillis to indicator)
    }
}
