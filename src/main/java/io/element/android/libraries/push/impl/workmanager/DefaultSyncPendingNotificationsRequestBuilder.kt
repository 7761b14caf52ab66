package io.element.android.libraries.push.impl.workmanager

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import io.element.android.libraries.matrix.api.core.SessionId

/** Builds the work that fetches the pending pushes of [sessionId]'s session. */
class DefaultSyncPendingNotificationsRequestBuilder(private val sessionId: SessionId, vararg val dependencies: Any?) {
    fun build() = OneTimeWorkRequest(FetchPendingNotificationsWorker::class.java, Data(mapOf(FetchPendingNotificationsWorker.SESSION_ID to sessionId.value)))

    /** Assisted factory of [DefaultSyncPendingNotificationsRequestBuilder]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(sessionId: SessionId): DefaultSyncPendingNotificationsRequestBuilder

        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(sessionId: SessionId) = DefaultSyncPendingNotificationsRequestBuilder(sessionId, delegateFactory)
        }
    }
}
