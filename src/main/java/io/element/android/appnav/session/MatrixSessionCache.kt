package io.element.android.appnav.session

import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.mediaupload.impl.DefaultMediaSender
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.push.impl.history.PushHistoryService

class MatrixSessionCache(vararg val dependencies: Any?) : MatrixClientProvider {
    /** The client of each cached session, in the order the sessions came; the root flow watches it. */
    val sessions = MutableStateFlow<Map<SessionId, RustMatrixClient>>(emptyMap())

    /** The service that signs sessions in and restores them. */
    val authenticationService get() = dependencies[0] as RustMatrixAuthenticationService

    /** Keeps the client of a session that has signed in or been restored, until its session work ends (at its logout). */
    fun add(client: RustMatrixClient) {
        sessions.update { it + (client.sessionId to client) }
        client.sessionCoroutineScope.coroutineContext.job.invokeOnCompletion { sessions.update { it - client.sessionId } }
    }

    override fun getOrNull(sessionId: SessionId): RustMatrixClient? = sessions.value[sessionId]

    /** The client of [sessionId]: the cached one, else the stored session restored and cached; null when it can't be. */
    suspend fun getOrRestore(sessionId: SessionId): RustMatrixClient? =
        getOrNull(sessionId) ?: authenticationService.restoreSession(sessionId).getOrNull()?.also(::add)

    /** Logs out every cached session's client, which forgets it. */
    suspend fun logoutAll(ignoreSdkError: Boolean) = sessions.value.values.forEach { it.logout(ignoreSdkError) }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultDeclineInvite(*dependencies())
            3 -> RootPresenter(*dependencies())
            6, 8 -> ReportRoomPresenter(*dependencies())
            9 -> DefaultStartDMAction(*dependencies())
            11 -> DefaultEmojibaseProvider(*dependencies())
            13 -> DefaultMediaSender(*dependencies())
            17 -> PushHistoryService(*dependencies())
            18 -> DefaultUnregisterUnifiedPushUseCase(*dependencies())
            else -> MatrixSessionCache(*dependencies())
        }
    }
}
