package io.element.android.appnav.session

import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import java.util.concurrent.ConcurrentHashMap
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase

class MatrixSessionCache(vararg val dependencies: Any?) : MatrixClientProvider {
    private val sessionIdsToMatrixClient = ConcurrentHashMap<SessionId, RustMatrixClient>()

    /** Keeps the client of a session that has signed in or been restored. */
    fun add(client: RustMatrixClient) {
        sessionIdsToMatrixClient[client.sessionId] = client
    }

    fun getOrNull(sessionId: SessionId): RustMatrixClient? = sessionIdsToMatrixClient[sessionId]

    /** Logs out every cached session's client and forgets it. */
    suspend fun logoutAll(ignoreSdkError: Boolean) {
        sessionIdsToMatrixClient.values.toList().forEach { client ->
            client.logout(ignoreSdkError)
            sessionIdsToMatrixClient.remove(client.sessionId)
        }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            3 -> RootPresenter(*dependencies())
            6, 8 -> ReportRoomPresenter(*dependencies())
            9 -> DefaultStartDMAction(*dependencies())
            11 -> DefaultEmojibaseProvider(*dependencies())
            18 -> DefaultUnregisterUnifiedPushUseCase(*dependencies())
            else -> MatrixSessionCache(*dependencies())
        }
    }
}
