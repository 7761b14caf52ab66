package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome

/** The session has a push provider, through which its notifications come: over the push service, the session's user id and the strings. */
class CurrentPushProviderTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 110
    override val description = "Push provider: the session receives its notifications through one."

    override suspend fun run(): TestOutcome = (dependencies[0] as DefaultPushService).getCurrentPushProviderName(dependencies[1] as UserId)
        ?.let { TestOutcome(true, "The session uses $it.") } ?: TestOutcome(false, "No push provider is chosen for this session.")
}
