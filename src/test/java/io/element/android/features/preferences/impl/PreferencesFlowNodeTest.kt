package io.element.android.features.preferences.impl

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
        assertTrue(screen.text().contains("Button \"@ann:example.org\""))
        screen.click("Notifications")
        assertTrue(screen.text().contains("Button \"Group chats: Mentions and keywords only\""))
        assertTrue(screen.text().contains("Button \"Direct chats: All messages\""))
        screen.click("Direct chats")
        assertTrue(screen.text().contains("EditDefaultNotificationSettingNode"))
        screen.back()
        screen.click("Troubleshoot notifications")
        assertTrue(screen.text().contains("TextView \"CurrentPushProviderTest\""))
        assertTrue(screen.text().contains("TextView \"IgnoredUsersTest\""))
        screen.back()
        screen.click("Push history")
        assertTrue(screen.text().contains("Push history: 0 pushes"))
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
