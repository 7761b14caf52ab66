package io.element.android.features.messages.impl.timeline

sealed interface TimelineEvent {
    /** Open the room this one was upgraded from or to. */
    data class NavigateToPredecessorOrSuccessorRoom(val roomId: String) : TimelineEvent
}
