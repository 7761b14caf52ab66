package io.element.android.features.call.impl.data

import dev.chrisbanes.haze.HazeStyleLambda
import kotlinx.serialization.KSerializer

/** A message between the call widget and the app: which way it goes and what it asks for. */
class WidgetMessage {
    enum class Direction {
        FromWidget,
        ToWidget;

        companion object {
            private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, HazeStyleLambda(18))

            /** Reads and writes a direction by its serial name. */
            @Suppress("UNCHECKED_CAST")
            fun serializer(): KSerializer<Direction> = cachedSerializer.value as KSerializer<Direction>
        }
    }

    enum class Action {
        Join,
        HangUp,
        Close,
        SendEvent,
        ContentLoaded;

        companion object {
            private val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION, HazeStyleLambda(17))

            /** Reads and writes an action by its serial name. */
            @Suppress("UNCHECKED_CAST")
            fun serializer(): KSerializer<Action> = cachedSerializer.value as KSerializer<Action>
        }
    }
}
