package io.element.android.features.call.impl.data

import dev.chrisbanes.haze.HazeStyleLambda
import kotlinx.serialization.KSerializer

/** A message between the call widget and the app: which way it goes and what it asks for. */
class WidgetMessage(val direction: Direction, val action: Action) {
    enum class Direction {
        FromWidget,
        ToWidget;

        companion object {
            private val cachedSerializer = enumSerializer<Direction>(18)

            /** Reads and writes a direction by its serial name. */
            fun serializer(): KSerializer<Direction> = cachedSerializer.value
        }
    }

    enum class Action {
        Join,
        HangUp,
        Close,
        SendEvent,
        ContentLoaded;

        companion object {
            private val cachedSerializer = enumSerializer<Action>(17)

            /** Reads and writes an action by its serial name. */
            fun serializer(): KSerializer<Action> = cachedSerializer.value
        }
    }
}

/** The enum serializer that the shared factory makes under [classId], made once when first asked for. */
@Suppress("UNCHECKED_CAST")
private fun <T> enumSerializer(classId: Int): Lazy<KSerializer<T>> =
    lazy(LazyThreadSafetyMode.PUBLICATION) { HazeStyleLambda(classId)() as KSerializer<T> }
