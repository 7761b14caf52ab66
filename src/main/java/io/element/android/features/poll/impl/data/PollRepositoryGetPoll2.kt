package io.element.android.features.poll.impl.data

import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.libraries.architecture.AsyncData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The forward's suspend body (classId 1): the event [eventId] goes to the rooms [roomIds], and the presenter's state says so. */
class PollRepositoryGetPoll2(
    @JvmField val presenter: LoginModePresenter,
    @JvmField val eventId: String,
    @JvmField val roomIds: List<*>,
    completion: Continuation<*>?,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.forwardingActionState.value = AsyncData.Success(roomIds)
    }
}
