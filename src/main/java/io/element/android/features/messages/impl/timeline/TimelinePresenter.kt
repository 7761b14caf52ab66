package io.element.android.features.messages.impl.timeline

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.poll.impl.actions.DefaultEndPollAction
import io.element.android.features.poll.impl.actions.DefaultSendPollResponseAction
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.EventTimelineItem

class TimelinePresenter(vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The room's live timeline as its items come; votes and ends of polls go to it (lowered form). */
    fun present(composer: Composer, changed: Int): TimelineState {
        val items = composer.cache(false) { mutableStateOf(emptyList<EventTimelineItem>()) }
        val collect: suspend CoroutineScope.() -> Unit = {
            room.liveTimeline().timelineItems.collect { items.value = it }
        }
        LaunchedEffect(room, collect as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        return TimelineState(items.value) { event ->
            scope.launch {
                when (event) {
                    is TimelineEvent.SelectPollAnswer -> dependencies.filterIsInstance<DefaultSendPollResponseAction>().first().execute(room.liveTimeline(), event.pollStartId, event.answerId)
                    is TimelineEvent.EndPoll -> dependencies.filterIsInstance<DefaultEndPollAction>().first().execute(room.liveTimeline(), event.pollStartId)
                    else -> Unit
                }
            }
        }
    }

    /** Assisted factory of [TimelinePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): TimelinePresenter

        /**
         * The optimizer filed the presenter's Metro factory under the messages node's factory class, so its
         * providers go by that class's field names: the second one gives the joined room, the sixth and seventh the poll
         * response and end actions.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = with(delegateFactory as MessagesNode.MetroFactory) {
                TimelinePresenter(sessionCoroutineScope.invoke(), timelinePresenterFactory.invoke(), presenterFactory.invoke())
            }
        }
    }
}
