package io.element.android.features.messages.impl.timeline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.EventTimelineItem

class TimelinePresenter(vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The room's live timeline as its items come (lowered form). */
    fun present(composer: Composer, changed: Int): TimelineState {
        val items = composer.cache(false) { mutableStateOf(emptyList<EventTimelineItem>()) }
        val collect: suspend CoroutineScope.() -> Unit = {
            room.liveTimeline().timelineItems.collect { items.value = it }
        }
        LaunchedEffect(room, collect as Function2<*, *, *>, composer, 0)
        return TimelineState(items.value) {}
    }

    /** Assisted factory of [TimelinePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): TimelinePresenter

        /**
         * The optimizer filed the presenter's Metro factory under the messages node's factory class, so its
         * providers go by that class's field names: the second one gives the joined room.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = TimelinePresenter((delegateFactory as MessagesNode.MetroFactory).sessionCoroutineScope.invoke())
        }
    }
}
