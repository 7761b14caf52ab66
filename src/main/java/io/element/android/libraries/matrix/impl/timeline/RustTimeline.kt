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

    suspend fun sendMessage(body: String) = inner.send(body)

    suspend fun editMessage(eventId: String, body: String) = inner.edit(eventId, body)
}
