package io.element.android.libraries.workmanager.impl

import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl

/** Built from the work manager and the session observer, in that order. */
class DefaultWorkManagerScheduler(vararg val dependencies: Any?) {
    /** Hands [request] to the work manager, which runs it. */
    fun submit(request: OneTimeWorkRequest) = (dependencies[0] as WorkManagerImpl).enqueue(listOf(request))
}
