package io.element.android.libraries.push.impl.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.`ListenableWorker$Result$Success`
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.impl.db.PushRequestQueries
import io.element.android.libraries.push.impl.history.PushHistoryService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import kotlinx.coroutines.runBlocking

/**
 * Fetches the pending pushes of the session its input names, marked fetched as they are taken (so that each push is taken
 * by one worker): resolves their events and hands what they notify to the notification result processor. Over the push
 * history (whose database keeps the pushes), the network monitor, the notifiable event resolver (third), the sync on
 * notifiable events, the result processor (fifth), the analytics, the clock, the fetch foreground service manager and the
 * SDK version.
 */
class FetchPendingNotificationsWorker(context: Context, workerParams: WorkerParameters, vararg val dependencies: Any?) : Worker(context, workerParams) {
    override fun doWork() = runBlocking {
        val sessionId = SessionId(mWorkerParams.mInputData.getString(SESSION_ID))
        val queries = ((dependencies[0] as PushHistoryService).dependencies[0] as PushDatabaseImpl).pushRequestQueries
        val requests = synchronized(queries) { queries.selectAllPendingForSession(PushRequestQueries.SelectAllPendingForSessionQuery(sessionId.value, 0)).onEach(queries::setFetched) }
        (dependencies[4] as DefaultNotificationResultProcessor).emit((dependencies[2] as DefaultNotifiableEventResolver).resolveEvents(sessionId, requests))
        `ListenableWorker$Result$Success`(null)
    }

    companion object {
        const val SESSION_ID = "session_id"
    }
}
