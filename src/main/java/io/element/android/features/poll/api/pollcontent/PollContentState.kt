package io.element.android.features.poll.api.pollcontent

import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.PollAnswer

/** What a poll shows: its question and answers, whether it has ended, whether the user [isMine] created it, and may still edit it (no one voted). */
data class PollContentState(
    val eventId: String, val question: String, val answerItems: List<PollAnswerItem>, val isPollEnded: Boolean, val isMine: Boolean, val isPollEditable: Boolean,
)

/** An answer of a poll, with how many voted for it and whether the user did. */
data class PollAnswerItem(val answer: PollAnswer, val isSelected: Boolean, val votesCount: Int)

/** The poll of this event as the user [userId] sees it, or null when the event is no poll. */
fun EventTimelineItem.toPollContentState(userId: String): PollContentState? = poll?.let { poll ->
    PollContentState(
        eventId, body,
        poll.answers.map { PollAnswerItem(it, userId in poll.votes[it.id].orEmpty(), poll.votes[it.id].orEmpty().size) },
        poll.endTime != null, sender == userId, sender == userId && poll.endTime == null && poll.votes.values.all { it.isEmpty() },
    )
}
