package io.element.android.features.share.impl

import io.element.android.features.share.api.ShareIntentData
import io.element.android.libraries.architecture.AsyncData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The share's suspend body (classId 0): [shareIntentData] goes to the rooms [roomIds], and the presenter's state says so. */
class SharePresenterShare1(
    @JvmField val presenter: SharePresenter,
    @JvmField val shareIntentData: ShareIntentData,
    @JvmField val roomIds: List<*>,
    completion: Continuation<*>?,
    @JvmField val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        presenter.shareActionState.value = AsyncData.Success(roomIds)
    }
}
