package io.element.android.features.poll.impl.history.model

/** The polls of a room's history. */
class PollHistoryItems(val polls: List<Any?>) {
    val size: Int get() = polls.size
}
