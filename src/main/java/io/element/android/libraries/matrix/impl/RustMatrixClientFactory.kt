package io.element.android.libraries.matrix.impl

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.plus

class RustMatrixClientFactory(vararg val dependencies: Any?) {
    /**
     * The client of [sessionId]: the SDK client is built, by a builder of the client builder provider, for the server
     * that the user id names, signed in as that user (whose messages it sends), and runs its session work in a child
     * scope of the app's; its logout removes the session from the session store. The session's stores are vacuumed
     * through the work manager scheduler.
     */
    suspend fun create(sessionId: SessionId): RustMatrixClient {
        val client = (dependencies[9] as RustClientBuilderProvider).provide()
            .serverName(sessionId.value.substringAfter(':'))
            .build()
            .apply { login(sessionId.value, "") }
        val appCoroutineScope = dependencies[1] as CoroutineScope
        (dependencies[10] as DefaultWorkManagerScheduler).submit(VacuumDatabaseWorker.request(sessionId))
        return RustMatrixClient(sessionId, appCoroutineScope + SupervisorJob(appCoroutineScope.coroutineContext.job), client, dependencies[3])
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RustMatrixClientFactory(*dependencies())
    }
}
