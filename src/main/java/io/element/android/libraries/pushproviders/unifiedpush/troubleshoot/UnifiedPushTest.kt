package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushDistributorProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome

/** A UnifiedPush distributor is installed, to carry the pushes: over the distributor provider, the intent provider and the strings. */
class UnifiedPushTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 400
    override val description = "UnifiedPush: a distributor app is installed."

    override suspend fun run(): TestOutcome = dependencies.filterIsInstance<DefaultUnifiedPushDistributorProvider>().first().getDistributors().let {
        if (it.isEmpty()) TestOutcome(false, "No UnifiedPush distributor is installed.") else TestOutcome(true, "Installed: ${it.joinToString()}.")
    }
}
