/*
 * Turns a timeline item into what a poll shows, using the session's user id from the Rust client
 * among its dependencies.
 */
package io.element.android.features.poll.impl.model

import io.element.android.features.poll.api.pollcontent.PollContentState
import io.element.android.features.poll.api.pollcontent.toPollContentState
import io.element.android.libraries.matrix.impl.RustMatrixClient
import org.gallarel.rustcomponents.sdk.EventTimelineItem

/** Makes what a poll shows, as the session's user sees it. */
class DefaultPollContentStateFactory(vararg val dependencies: Any?) {
    /**
     * The client is looked up on every call. The poll history presenter's mapNotNull drops any
     * null result.
     */
    fun create(event: EventTimelineItem): PollContentState? = event.toPollContentState(dependencies.filterIsInstance<RustMatrixClient>().first().sessionId.value)
}
