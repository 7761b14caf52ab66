package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The test push goes through the push service and the session's push gateway and comes back to the app: over the session id, the
 * push service, the diagnostic push handler, the clock and the strings.
 */
class PushLoopbackTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 500
    override val description = "Push loop-back: a test push sent through the push gateway comes back to the app."

    override suspend fun run(): TestOutcome = coroutineScope {
        val back = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(10_000) { (dependencies[2] as DiagnosticPushHandler).state.first() } }
        val sent = runCatching { withContext(Dispatchers.IO) { (dependencies[1] as DefaultPushService).testPush(dependencies[0] as UserId) } }
        when {
            sent.isFailure -> TestOutcome(false, "The test push could not be sent: ${sent.exceptionOrNull()?.message}").also { back.cancel() }
            sent.getOrThrow() == false -> TestOutcome(false, "The session has no push gateway and endpoint to send the test push to.").also { back.cancel() }
            back.await() == null -> TestOutcome(false, "The test push did not come back within 10 seconds.")
            else -> TestOutcome(true, "The test push came back.")
        }
    }
}
