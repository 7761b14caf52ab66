/*
 * Checks that the session's push gateway answers as a Matrix gateway. run takes the gateway URL
 * from the push config provider. It then asks the push gateway API factory to discover that URL on
 * the IO dispatcher, and passes only when the answer is "matrix".
 */
package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfigProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import kotlinx.coroutines.withContext

/** The session's push gateway is a Matrix one: over the user id, the push gateway API factory, the dispatchers and the push config provider. */
class UnifiedPushMatrixGatewayTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 450
    override val description = "Push gateway: the session's UnifiedPush gateway is a Matrix push gateway."

    override suspend fun run(): TestOutcome {
        // A null config (no distributor, or neither a stored nor a default gateway) returns early,
        // before any network call.
        val url = (dependencies[3] as DefaultUnifiedPushPushConfigProvider).provide(UserId(dependencies[0] as String))?.url
            ?: return TestOutcome(false, "No push gateway is set for this session.")
        // runCatching turns a network failure into a failed outcome naming the URL and the
        // exception, instead of throwing out of run.
        return withContext((dependencies[2] as CoroutineDispatchers).io) { runCatching { (dependencies[1] as DefaultPushGatewayApiFactory).discover(url) } }.fold(
            { if (it == "matrix") TestOutcome(true, "$url is a Matrix push gateway.") else TestOutcome(false, "$url is not a Matrix push gateway.") },
            { TestOutcome(false, "$url could not be reached: $it") },
        )
    }
}
