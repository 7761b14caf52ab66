package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.timeline.TimelineState

class MessagesState(vararg val dependencies: Any?) {
    /** The timeline's state, among the dependencies. */
    val timelineState: TimelineState get() = dependencies.filterIsInstance<TimelineState>().first()
}
