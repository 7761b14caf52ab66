/*
 * Ends the poll started by pollStartId on the given timeline and returns the timeline's Result
 * unchanged.
 */
package io.element.android.features.poll.impl.actions

import io.element.android.libraries.matrix.impl.timeline.RustTimeline

class DefaultEndPollAction(vararg val dependencies: Any?) {
    suspend fun execute(timeline: RustTimeline, pollStartId: String): Result<Unit> = timeline.endPoll(pollStartId)
}
