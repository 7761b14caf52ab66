package io.element.android.features.poll.impl.history

import io.element.android.features.poll.impl.history.model.PollHistoryItems

/** The room's poll history: its polls, whether they are loading and whether older events may hold more; its events go to [eventSink]. */
class PollHistoryState(val isLoading: Boolean, val hasMoreToLoad: Boolean, val pollHistoryItems: PollHistoryItems, val eventSink: (PollHistoryEvent) -> Unit)

sealed interface PollHistoryEvent {
    data object LoadMore : PollHistoryEvent

    data class SelectPollAnswer(val pollStartId: String, val answerId: String) : PollHistoryEvent

    data class EndPoll(val pollStartId: String) : PollHistoryEvent
}
