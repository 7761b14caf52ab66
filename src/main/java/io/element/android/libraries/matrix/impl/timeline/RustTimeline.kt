package io.element.android.libraries.matrix.impl.timeline

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.gallarel.rustcomponents.sdk.EventTimelineItem
import org.gallarel.rustcomponents.sdk.Timeline
import org.gallarel.rustcomponents.sdk.TimelineDiff
import org.gallarel.rustcomponents.sdk.TimelineListener

/** A room's timeline as the SDK gives it: its items as they change, and the messages sent and edited in it. */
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

    /** Sends [body], with [htmlBody] as its formatted body where it has one. */
    suspend fun sendMessage(body: String, htmlBody: String? = null) = inner.send(body, htmlBody)

    /** Sends the file at [path] as a file message named [filename] of [mimeType], with its [caption]. */
    suspend fun sendFile(path: String, filename: String, mimeType: String, caption: String?) = inner.sendFile(path, filename, mimeType, caption)

    suspend fun editMessage(eventId: String, body: String, htmlBody: String? = null) = inner.edit(eventId, body, htmlBody)
}
