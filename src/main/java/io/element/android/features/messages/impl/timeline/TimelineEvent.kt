package io.element.android.features.messages.impl.timeline

sealed interface TimelineEvent {
    /** Open the room this one was upgraded from or to. */
    data class NavigateToPredecessorOrSuccessorRoom(val roomId: String) : TimelineEvent

    /** Vote for an answer of a poll. */
    data class SelectPollAnswer(val pollStartId: String, val answerId: String) : TimelineEvent

    data class EndPoll(val pollStartId: String) : TimelineEvent
}
