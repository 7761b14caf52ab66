/*
 * Votes on the poll pollStartId on the given timeline with a one-answer list, passing back the
 * timeline's Result.
 */
package io.element.android.features.poll.impl.actions

import io.element.android.libraries.matrix.impl.timeline.RustTimeline

class DefaultSendPollResponseAction(vararg val dependencies: Any?) {
    suspend fun execute(timeline: RustTimeline, pollStartId: String, answerId: String): Result<Unit> = timeline.sendPollResponse(pollStartId, listOf(answerId))
}
