package io.element.android.features.poll.impl.history.model

import io.element.android.features.poll.api.pollcontent.PollContentState

/** The polls of a room's history, the latest first. */
class PollHistoryItems(val polls: List<PollContentState>) {
    val size: Int get() = polls.size
}
