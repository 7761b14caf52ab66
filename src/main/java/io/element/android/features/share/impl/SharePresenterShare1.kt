package io.element.android.features.share.impl

import io.element.android.features.share.api.ShareIntentData
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The share's suspend body (classId 0): [shareIntentData] goes to the live timeline of each room of [roomIds] (a text as
 * it is; the SDK sends no media, so each URI goes as its text), and the presenter's state says so.
 */
class SharePresenterShare1(
    @JvmField val presenter: SharePresenter,
    @JvmField val shareIntentData: ShareIntentData,
    @JvmField val roomIds: List<*>,
    completion: Continuation<*>?,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bodies = when (shareIntentData) {
            is ShareIntentData.PlainText -> listOf(shareIntentData.text)
            is ShareIntentData.Uris -> shareIntentData.uris.map { it.uri.toString() }
        }
        roomIds.forEach { roomId ->
            val room = JoinedRustRoom(presenter.matrixClient.getRoom(roomId as RoomId))
            bodies.forEach { room.liveTimeline().sendMessage(it) }
        }
        presenter.shareActionState.value = AsyncData.Success(roomIds)
    }
}
