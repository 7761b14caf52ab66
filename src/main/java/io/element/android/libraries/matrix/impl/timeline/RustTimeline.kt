package io.element.android.libraries.matrix.impl.timeline

import io.element.android.libraries.matrix.api.timeline.Timeline.PaginationStatus
import io.element.android.wysiwyg.EditorEditTextObjectLambda
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineListener

/** A room's timeline as the SDK gives it: its items as they change, the messages sent and edited in it, their reactions and polls. */
class RustTimeline(private val inner: Timeline) {
    /** The timeline's items, the whole list at first and after each change; the SDK's listener goes when collecting ends. */
    val timelineItems: Flow<List<EventTimelineItem>> = callbackFlow {
        val listener = object : TimelineListener {
            override fun onUpdate(diff: List<TimelineDiff>) {
                diff.filterIsInstance<TimelineDiff.Reset>().forEach { trySend(it.values) }
            }
        }
        val handle = inner.addListener(listener)
        awaitClose { handle.destroy() }
    }

    /** Sends [body], with [htmlBody] as its formatted body where it has one, in reply to the event [inReplyTo] where one is given. */
    suspend fun sendMessage(body: String, htmlBody: String? = null, inReplyTo: String? = null) = inner.send(body, htmlBody, inReplyTo)

    /** Sends the file at [path] as a file message named [filename] of [mimeType], with its [caption]. */
    suspend fun sendFile(path: String, filename: String, mimeType: String, caption: String?) = inner.sendFile(path, filename, mimeType, caption)

    /** Sends the file at [path] as a voice message named [filename] of [mimeType], lasting [duration] ms. */
    suspend fun sendVoiceMessage(path: String, filename: String, mimeType: String, duration: Long) = inner.sendVoiceMessage(path, filename, mimeType, duration)

    suspend fun editMessage(eventId: String, body: String, htmlBody: String? = null) = inner.edit(eventId, body, htmlBody)

    /** Adds the user's reaction [emoji] to the event, or takes it back. */
    suspend fun toggleReaction(emoji: String, eventId: String): Result<Unit> = runCatching { inner.toggleReaction(eventId, emoji) }

    suspend fun createPoll(question: String, answers: List<String>): Result<Unit> = runCatching { inner.createPoll(question, answers) }

    suspend fun editPoll(pollStartId: String, question: String, answers: List<String>): Result<Unit> = runCatching { inner.editPoll(pollStartId, question, answers) }

    suspend fun sendPollResponse(pollStartId: String, answers: List<String>): Result<Unit> = runCatching { inner.sendPollResponse(pollStartId, answers) }

    suspend fun endPoll(pollStartId: String): Result<Unit> = runCatching { inner.endPoll(pollStartId) }

    /** Whether older events are loading, and whether there are more to load. */
    val backwardPaginationStatus = MutableStateFlow(PaginationStatus(isPaginating = false, hasMoreToLoad = true))

    /** Loads older events; the status says so meanwhile, and then whether the timeline's start was reached. */
    suspend fun paginateBackwards() {
        setBackwardPaginationStatus(uniffi.matrix_sdk.PaginationStatus.Paginating)
        setBackwardPaginationStatus(uniffi.matrix_sdk.PaginationStatus.Idle(runCatching { inner.paginateBackwards(20u) }.getOrDefault(false)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun setBackwardPaginationStatus(status: uniffi.matrix_sdk.PaginationStatus) =
        backwardPaginationStatus.update(EditorEditTextObjectLambda(12, status) as (PaginationStatus) -> PaginationStatus)
}
