package io.element.android.libraries.troubleshoot.impl

import android.Manifest
import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TroubleshootNotificationsTest {
    @Test
    fun `the tests' outcomes follow the notification permission, and the blocked users' quick fix unblocks them and runs the test again`() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val screen = AppScreen().apply { signIn(); app.denyPermissions(Manifest.permission.POST_NOTIFICATIONS) }
        screen.apply { click("Settings"); click("Notifications"); click("Troubleshoot notifications") }
        val first = screen.text()
        assertTrue(first, "TextView \"Notification permission: the app may show notifications.\"\n" in first && "Failed: The permission is not granted" in first)
        assertTrue(first, "Failed: Blocked: @mallory:example.org." in first && "Button \"Quick fix\"" in first)
        assertTrue(first, "Failed: No push provider is chosen for this session." in first && "Failed: No UnifiedPush distributor is installed." in first)
        assertFalse(first, "DefaultFtueService" in first || "Running" in first)
        app.grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.back()
        screen.click("Troubleshoot notifications")
        assertTrue(screen.text(), "Passed: The permission is granted." in screen.text())
        screen.click("Quick fix")
        assertTrue(screen.text(), "Passed: No user is blocked." in screen.text() && "Quick fix" !in screen.text())
    }
}
