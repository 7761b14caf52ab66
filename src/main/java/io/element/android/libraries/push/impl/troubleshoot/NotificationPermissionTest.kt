package io.element.android.libraries.push.impl.troubleshoot

import android.Manifest
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.troubleshoot.api.test.NotificationTroubleshootTest
import io.element.android.libraries.troubleshoot.api.test.TestOutcome
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider

/**
 * The app may post notifications: from Android 13 on, once the user granted the notification permission. Built over the
 * permission state provider, the SDK version provider, the permission actions and the strings.
 */
class NotificationPermissionTest(vararg val dependencies: Any?) : NotificationTroubleshootTest {
    override val order = 0
    override val description = "Notification permission: the app may show notifications."

    override suspend fun run(): TestOutcome = when {
        (dependencies[1] as DefaultBuildVersionSdkIntProvider).get() < 33 -> TestOutcome(true, "This Android version needs no permission.")
        (dependencies[0] as DefaultPermissionStateProvider).isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS) -> TestOutcome(true, "The permission is granted.")
        else -> TestOutcome(false, "The permission is not granted: allow notifications in the app's system settings.")
    }
}
