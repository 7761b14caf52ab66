package io.element.android.features.preferences.impl

import android.widget.CheckBox
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.x.AppScreen
import io.element.android.x.ElementXApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesFlowNodeTest {
    private val graph get() = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph

    private fun AppScreen.checkBox(text: String): CheckBox = views.filterIsInstance<CheckBox>().single { it.text == text }

    /** Signs in and opens the preferences from the home. */
    private fun preferences() = AppScreen().apply {
        signIn()
        click("Settings")
    }

    @Test
    fun `Labs opens its title, and back returns to the list`() {
        val screen = preferences()
        screen.click("Labs")
        assertTrue(screen.text().contains("TextView \"Labs\""))
        assertFalse(screen.text().contains("Sign out"))
        screen.back()
        assertTrue(screen.text().contains("Button \"Labs\""))
        assertTrue(screen.text().contains("Sign out"))
    }

    @Test
    fun `Notifications shows the default modes, edits one, troubleshoots and shows the push history`() {
        val screen = preferences()
        assertTrue(screen.text().contains("Button \"Ann @ann:example.org\""))
        screen.click("Notifications")
        assertTrue(screen.text().contains("Button \"Group chats: Mentions and keywords only\""))
        assertTrue(screen.text().contains("Button \"Direct chats: All messages\""))
        assertTrue(screen.checkBox("Invitations").isChecked)
        screen.click("Invitations")
        screen.back()
        screen.click("Notifications")
        assertFalse(screen.checkBox("Invitations").isChecked)
        assertTrue(screen.checkBox("Mentions of the room").isChecked)
        screen.click("Direct chats")
        assertTrue(screen.checkBox("All messages").isChecked)
        screen.back()
        screen.click("Troubleshoot notifications")
        assertTrue(screen.text().contains("TextView \"Blocked users: their notifications are not shown.\""))
        screen.back()
        screen.click("Push history")
        assertTrue(screen.text().contains("Push history: 0 pushes"))
    }

    @Test
    fun `Secure backup sets recovery up, shows the key, and recovers with it`() {
        val screen = preferences()
        screen.click("Secure backup")
        screen.click("Set up recovery")
        assertTrue(screen.text().contains("Button \"Create recovery key\""))
        screen.click("Create recovery key")
        val key = Regex("TextView \"(\\w{4}( \\w{4}){11})\"").find(screen.text())!!.groupValues[1]
        screen.click("Done")
        assertTrue(screen.text().contains("Button \"Change recovery key Get a new recovery key if you've lost your existing one.\""))
        screen.click("Enter recovery key")
        screen.type("Recovery key", "abcd")
        screen.click("Confirm")
        assertTrue(screen.text().contains("the recovery key is not the key of this account"))
        screen.type("Recovery key", key)
        screen.click("Confirm")
        assertTrue(screen.text().contains("Button \"Enter recovery key\""))
    }

    @Test
    fun `Developer settings open the push history and the notification troubleshooting`() {
        val screen = preferences()
        screen.click("Developer settings")
        assertTrue(screen.text().contains("Button \"Push history\""))
        screen.click("Troubleshoot notifications")
        assertTrue(screen.text().contains("TextView \"Notification permission: the app may show notifications.\""))
        screen.back()
        screen.click("Push history")
        assertTrue(screen.text().contains("Push history: 0 pushes"))
    }

    @Test
    fun `Screen lock asks for biometric unlock, and the answer is kept`() {
        val store = PreferencesLockScreenStore(DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication()))
        val screen = preferences()
        screen.click("Screen lock")
        screen.click("Allow biometric authentication")
        assertTrue(store.isBiometricUnlockAllowed())
        assertTrue(screen.text().contains("Button \"Screen lock\""))
        screen.click("Screen lock")
        screen.click("I'd rather use PIN")
        assertFalse(store.isBiometricUnlockAllowed())
    }

    @Test
    fun `About shows the app's name and version and opens the licenses`() {
        val screen = preferences()
        screen.click("About")
        assertTrue(screen.text().contains("TextView \"Epochat\"\n") && screen.text().contains("TextView \"Version 1.0\""))
        screen.click("Open source licenses")
        assertTrue(screen.text().contains("DependenciesFlowNode"))
    }

    @Test
    fun `Report a problem sends the described problem, which this build has no server for`() {
        val screen = preferences()
        screen.click("Report a problem")
        assertTrue(screen.text().contains("EditText \"\" [Describe the problem]"))
        screen.type("Describe the problem", "It crashed")
        screen.click("Send")
        assertTrue(screen.text().contains("TextView \"No bug report server is set for this app\""))
    }

    @Test
    fun `Sign out returns to the sign-in form with no session stored`() {
        val screen = preferences()
        screen.click("Sign out")
        assertTrue(screen.text().contains("@ann:example.org"))
        screen.click("Sign out")
        assertTrue(screen.text().contains("Sign in"))
        assertNull(graph.databaseSessionStoreProvider().getLatestSessionId())
        assertTrue(graph.matrixSessionCacheProvider().sessions.value.isEmpty())
    }
}
