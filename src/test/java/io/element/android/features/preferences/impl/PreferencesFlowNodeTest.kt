/*
 * Tests the preferences screens end to end through AppScreen, each starting from the home after
 * sign-in. The tests cover Labs, notification defaults and their troubleshooting, secure backup
 * with a recovery key, developer settings, About with the open source licenses, and sign-out.
 * await polls the screen text for work that finishes in the background. graph reaches the app's
 * dependency graph so sign-out can be checked in storage as well as on screen.
 */
package io.element.android.features.preferences.impl

import android.widget.CheckBox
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
    /**
     * A getter, so it reads whichever application Robolectric set up for the current test.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph

    /**
     * single throws unless exactly one CheckBox has that text.
     */
    private fun AppScreen.checkBox(text: String): CheckBox = views.filterIsInstance<CheckBox>().single { it.text == text }

    /** Asserts that the screen shows [text] once the work it waits on is done (within two seconds). */
    private fun AppScreen.await(text: String) {
        // 200 tries of 10 ms each give about two seconds. idle after each sleep lets pending UI
        // work run so that the text can change.
        repeat(200) { if (text !in text()) Thread.sleep(10).also { idle() } }
        assertTrue(text(), text in text())
    }

    /** Signs in and opens the preferences from the home. */
    private fun preferences() = AppScreen().apply {
        signIn()
        click("Settings")
    }

    @Test
    fun `Labs opens its title, and back returns to the list`() {
        val screen = preferences()
        screen.click("Labs")
        // The Labs screen shows its title and replaces the list, so Sign out is hidden.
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
        // Invitations starts checked. Unchecking it and reopening the screen shows the change was
        // kept.
        assertTrue(screen.checkBox("Invitations").isChecked)
        screen.click("Invitations")
        screen.back()
        screen.click("Notifications")
        assertFalse(screen.checkBox("Invitations").isChecked)
        assertTrue(screen.checkBox("Mentions of the room").isChecked)
        // Direct chats opens its own edit screen, with All messages selected by default.
        screen.click("Direct chats")
        assertTrue(screen.checkBox("All messages").isChecked)
        screen.back()
        screen.click("Troubleshoot notifications")
        assertTrue(screen.text().contains("TextView \"Blocked users: their notifications are not shown.\""))
        screen.back()
        screen.click("Push history")
        // No pushes have been received in the test.
        assertTrue(screen.text().contains("Push history: 0 pushes"))
    }

    @Test
    fun `Secure backup sets recovery up, shows the key, and recovers with it`() {
        val screen = preferences()
        screen.click("Secure backup")
        screen.click("Set up recovery")
        assertTrue(screen.text().contains("Button \"Create recovery key\""))
        screen.click("Create recovery key")
        // The recovery key is shown as twelve groups of four word characters separated by spaces,
        // and it is captured here for use below.
        val key = Regex("TextView \"(\\w{4}( \\w{4}){11})\"").find(screen.text())!!.groupValues[1]
        screen.click("Done")
        assertTrue(screen.text().contains("Button \"Change recovery key Get a new recovery key if you've lost your existing one.\""))
        screen.click("Enter recovery key")
        // A wrong key is rejected with a message and leaves the entry screen open.
        screen.type("Recovery key", "abcd")
        screen.click("Confirm")
        assertTrue(screen.text().contains("the recovery key is not the key of this account"))
        screen.type("Recovery key", key)
        screen.click("Confirm")
        // The right key completes recovery and returns to the backup screen.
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
    fun `About shows the app's name and version, and the licenses list the app's libraries (the voice encoder too), a row its licenses`() {
        val screen = preferences()
        screen.click("About")
        // The trailing newline makes the name match a whole TextView label, not a longer one
        // starting with it.
        assertTrue(screen.text().contains("TextView \"Epochat\"\n") && screen.text().contains("TextView \"Version 1.0\""))
        screen.click("Open source licenses")
        // The license list loads in the background, so the test waits for it.
        screen.await("Button \"Kotlin Stdlib: Apache-2.0\"")
        assertTrue(screen.text().contains("Button \"Java Native Access: LGPL-2.1-or-later or Apache-2.0\""))
        // Opening a library row shows its coordinates and each license with its link.
        screen.click("ICU4J")
        assertTrue(screen.text().contains("TextView \"com.ibm.icu:icu4j:79.1\""))
        assertTrue(screen.text().contains("TextView \"Unicode-3.0: https://raw.githubusercontent.com/unicode-org/icu/maint/maint-79/LICENSE\""))
        screen.back()
        // After back, the list is scrolled or re-read to show a later entry, again waited for.
        screen.await("Button \"concentus: BSD-3-Clause\"")
    }

    @Test
    fun `Sign out returns to the sign-in form with no session stored`() {
        val screen = preferences()
        // The first Sign out opens a confirmation showing the user id, and the second confirms it.
        screen.click("Sign out")
        assertTrue(screen.text().contains("@ann:example.org"))
        screen.click("Sign out")
        assertTrue(screen.text().contains("Sign in"))
        // Sign-out also clears the stored latest session id and every cached session.
        assertNull(graph.databaseSessionStoreProvider().getLatestSessionId())
        assertTrue(graph.matrixSessionCacheProvider().sessions.value.isEmpty())
    }
}
