package io.element.android.libraries.matrix.impl.workmanager

import android.content.Context
import androidx.compose.ui.node.NodeChain
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.`ListenableWorker$Result$Success`
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import dev.zacsweers.metro.Provider
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import kotlinx.coroutines.runBlocking

/** Vacuums the stores of the session its input names, through the session's running client (none running, none to vacuum). */
class VacuumDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val matrixClientProvider: MatrixClientProvider,
) : Worker(context, workerParams) {
    override fun doWork() = runBlocking {
        matrixClientProvider.getOrNull(SessionId(mWorkerParams.mInputData.getString(SESSION_ID)))?.innerClient?.optimizeStores()
        `ListenableWorker$Result$Success`(null)
    }

    /** Assisted factory of the app's workers; [Impl] holds the worker its [classId] names and the Metro factory of its dependencies. */
    interface Factory {
        fun create(params: WorkerParameters): ListenableWorker?

        class Impl(val classId: Int, val delegateFactory: Any?) : Factory {
            /** The vacuum worker (0) over the context and session cache its Metro factory gives; the fetch worker (1) over the context and the dependencies its chain holds. */
            override fun create(params: WorkerParameters): ListenableWorker? = when (classId) {
                0 -> ((delegateFactory as CreatePollPresenter.MetroFactory).invoke() as CreatePollPresenter).dependencies.let { (context, sessionCache) ->
                    VacuumDatabaseWorker(context as Context, params, sessionCache as MatrixClientProvider)
                }
                else -> (delegateFactory as NodeChain).dependencies.filter { it !is Int }.map { (it as Provider<*>).invoke() }.let {
                    FetchPendingNotificationsWorker(it[0] as Context, params, *it.drop(1).toTypedArray())
                }
            }
        }
    }

    companion object {
        private const val SESSION_ID = "session_id"

        /** The work that vacuums the stores of [sessionId]. */
        fun request(sessionId: SessionId) = OneTimeWorkRequest(VacuumDatabaseWorker::class.java, Data(mapOf(SESSION_ID to sessionId.value)))
    }
}
