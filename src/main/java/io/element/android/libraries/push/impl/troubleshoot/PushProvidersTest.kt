package io.element.android.libraries.push.impl.troubleshoot

import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome

/** The app has push providers to choose from: over the set of push providers and the strings. */
class PushProvidersTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 100
    override val description = "Push providers: the app has one to receive notifications through."

    override suspend fun run(): TestOutcome = (dependencies[0] as Set<*>).filterIsInstance<UnifiedPushProvider>().map { it.name }.let {
        if (it.isEmpty()) TestOutcome(false, "The app has no push provider.") else TestOutcome(true, "Found: ${it.joinToString()}.")
    }
}
