/*
 * Signs in as ann and checks that exactly one work request is stored: a VacuumDatabaseWorker whose
 * input data carries the signed-in session id, and whose result is Success within 10 seconds.
 */
package io.element.android.libraries.matrix.impl.workmanager

import androidx.work.`ListenableWorker$Result$Success`
import androidx.work.impl.WorkManagerImpl
import io.element.android.x.AppScreen
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VacuumDatabaseWorkerTest {
    @Test
    fun `signing in vacuums the session's stores through a worker of the app's worker factory`() {
        val screen = AppScreen().apply { signIn("@ann:example.org") }
        // single fails if signing in stored no work, or more than one.
        val work = WorkManagerImpl.getInstance(screen.activity).mWorkDatabase.workSpecs.values.single()
        assertEquals(VacuumDatabaseWorker::class.java.name, work.workerClassName)
        assertEquals("@ann:example.org", work.inputData.getString("session_id"))
        // get waits up to 10 seconds for the worker's result before the test fails.
        assertTrue(work.result.get(10, TimeUnit.SECONDS) is `ListenableWorker$Result$Success`)
    }
}
