/*
 * Runs the notification troubleshoot checks twice and reads their outcomes from the screen text.
 * The first run happens with the notification permission denied and no push distributor or gateway
 * installed, so those checks fail, and the run ends without a test notification to wait for. The
 * test then installs the gateway and distributor, opens the app again so the session registers,
 * and reruns the checks. It clicks the posted test notification and checks the passed outcomes and
 * the register broadcast. Last, it applies the blocked users' quick fix, which unblocks them and
 * runs that check again.
 */
package io.element.android.libraries.troubleshoot.impl

import android.Manifest
import android.app.NotificationManager
import io.element.android.x.AppScreen
import io.element.android.x.Pushes
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TroubleshootNotificationsTest {
    /** The push gateway and distributor, once the test installs them. */
    private var pushes: Pushes? = null

    @After
    fun stop() {
        pushes?.stop()
    }

    @Test
    fun `the tests' outcomes follow the permission, the push distributor and gateway and the test notification's click, and the blocked users' quick fix unblocks them and runs the test again`() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The permission is denied after sign-in, so the first run finds it not granted.
        val screen = AppScreen().apply { signIn(); app.denyPermissions(Manifest.permission.POST_NOTIFICATIONS) }
        screen.apply { click("Settings"); click("Notifications"); click("Troubleshoot notifications") }
        val first = screen.text()
        assertTrue(first, "TextView \"Notification permission: the app may show notifications.\"\n" in first && "Failed: The permission is not granted" in first)
        assertTrue(first, "Failed: Blocked: @mallory:example.org." in first && "Button \"Quick fix\"" in first)
        assertTrue(first, "Failed: No push provider is chosen for this session." in first && "Failed: No UnifiedPush distributor is installed." in first)
        assertTrue(first, "Passed: Found: UnifiedPush." in first && "Failed: No push gateway is set for this session." in first)
        assertTrue(first, "Failed: The notification could not be shown." in first)
        // The first run has finished every check: none is still running, and no internal class
        // name leaks into the text.
        assertFalse(first, "DefaultFtueService" in first || "Running" in first)
        // A distributor app is installed and the gateway set: the app opened again registers the session through it.
        pushes = Pushes()
        // A fresh AppScreen opens the app again, and registering the session through the
        // distributor happens during that start.
        val again = pushes!!.registered(AppScreen())
        again.apply { click("Settings"); click("Notifications"); click("Troubleshoot notifications") }
        // The test notification waits for its click, which the user gives from the notification shade.
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        assertTrue(again.text(), "Running" in again.text() && notifications.allNotifications.single().extras.getString("android.title") == "Test notification")
        notifications.allNotifications.single().contentIntent.send()
        // Waits up to 500 times 10 ms while a check is still running, running the looper each
        // time.
        repeat(500) { if ("Running" in again.text()) Thread.sleep(10).also { again.idle() } }
        val second = again.text()
        assertTrue(second, "Passed: The permission is granted." in second && "Passed: The session uses UnifiedPush." in second)
        assertTrue(second, "Passed: The notification was clicked." in second && notifications.allNotifications.isEmpty())
        assertTrue(second, "Passed: Installed: org.example.distributor." in second && "/_matrix/push/v1/notify is a Matrix push gateway." in second)
        // The registration went out as a REGISTER broadcast addressed to the distributor's
        // package.
        assertTrue(app.broadcastIntents.any { it.action == "org.unifiedpush.android.distributor.REGISTER" && it.`package` == "org.example.distributor" })
        again.click("Quick fix")
        // The quick fix reruns the blocked users check, which now passes, and its button
        // disappears.
        assertTrue(again.text(), "Passed: No user is blocked." in again.text() && "Quick fix" !in again.text())
    }
}
