package io.element.android.features.poll.impl.data

import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.flow.first
import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** The polls of a room's live timeline: a poll is read there, and a new or edited one goes there. */
class PollRepository(vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()

    /** The poll started by [eventId], if the timeline has it. */
    suspend fun getPoll(eventId: String): EventTimelineItem? = room.liveTimeline().timelineItems.first().firstOrNull { it.eventId == eventId && it.poll != null }

    /** Edits the poll [existingPollId], else sends a new one. */
    suspend fun savePoll(existingPollId: String?, question: String, answers: List<String>): Result<Unit> =
        if (existingPollId != null) room.liveTimeline().editPoll(existingPollId, question, answers) else room.liveTimeline().createPoll(question, answers)

    /** Assisted factory of [PollRepository]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(): PollRepository

        /** The optimizer filed the repository's Metro factory under the share node's: its providers give the room and the timeline provider. */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create() = with(delegateFactory as ShareNode.MetroFactory) { PollRepository(presenterFactory.invoke(), roomSelectEntryPoint.invoke()) }
        }
    }
}
