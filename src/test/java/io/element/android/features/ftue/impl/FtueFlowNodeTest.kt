/*
 * Walks the first-run flow shown after signing in through the form of a fresh AppScreen. For Erin
 * the flow starts at identity confirmation, which offers a recovery key, another device or
 * sign-out. Once Erin is verified, or straight away for Ann, the notifications opt-in shows in the
 * tests where the permission is denied. The analytics question comes next, then the home with its
 * Chats tab. Each step is checked by its text on screen, and analytics also by the consent stored
 * in preferences.
 */
package io.element.android.features.ftue.impl

import android.Manifest
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The first run's steps after signing in: the session's verification, the notifications opt-in, the analytics question. */
@RunWith(RobolectricTestRunner::class)
class FtueFlowNodeTest {
    /** Erin's recovery key, as the SDK stand-in's data (recovery_keys.tsv) gives it: Erin's new sessions start unverified. */
    private val erinsKey = "EsTc 8Rkq Wm3d Zp7L x2Nf Qa9H bV4t Yg6J kC5s Dw8P uM3r Hn2E"

    /** MainActivity, signed in as [userId] through the form; the app may post notifications unless [notificationsAllowed] is false. */
    private fun signIn(userId: String, notificationsAllowed: Boolean = true) = AppScreen().apply {
        // Denied before the form is submitted, so the flow that follows already finds the
        // permission missing.
        if (!notificationsAllowed) shadowOf(activity.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        type("User id", userId)
        click("Sign in")
    }

    @Test
    fun `the first sign-in asks the analytics opt-in, OK keeps the consent and opens the home, where the next start goes`() {
        // Built directly rather than through signIn, so the notification permission keeps its
        // default.
        val screen = AppScreen()
        screen.type("User id", "@ann:example.org")
        screen.click("Sign in")
        assertTrue(screen.text().contains("Help improve the app"))
        assertTrue(screen.text().contains("Button \"Not now\""))
        assertFalse(screen.text().contains("CheckBox \"Chats\""))
        screen.click("OK")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
        // Reads the consent back through a new preferences store over the same application,
        // showing that OK persisted it.
        assertEquals(true, DefaultAppPreferencesStore(null, DefaultPreferencesDataStoreFactory(RuntimeEnvironment.getApplication())).analyticsConsent())
        // A second AppScreen started afterwards opens on the home, so the first-run steps are not
        // repeated once done.
        assertTrue(AppScreen().text().contains("CheckBox \"Chats\""))
    }

    @Test
    fun `the recovery key verifies the session, a wrong one is refused, then the notifications opt-in and the analytics question`() {
        val screen = signIn("@erin:example.org", notificationsAllowed = false)
        assertTrue(screen.text().contains("Confirm your identity"))
        screen.click("Enter recovery key")
        // A key other than erinsKey is refused, and the confirmation step stays on screen.
        screen.type("Recovery key", "EsTc 8Rkq Wm3d Zp7L x2Nf Qa9H bV4t Yg6J kC5s Dw8P uM3r AAAA")
        screen.click("Confirm")
        assertTrue(screen.text().contains("the recovery key is not the key of this account"))
        screen.type("Recovery key", erinsKey)
        screen.click("Confirm")
        // With notifications denied at sign-in, the notifications opt-in follows verification.
        assertTrue(screen.text().contains("Allow notifications and never miss a message"))
        screen.click("Not now")
        assertTrue(screen.text().contains("Help improve the app"))
        screen.click("Not now")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }

    @Test
    fun `the recovery key verifies whatever spaces group it`() {
        val screen = signIn("@erin:example.org")
        screen.click("Enter recovery key")
        // The key is typed with its inner spaces removed and extra spaces at both ends, and it
        // still verifies. With notifications allowed, the flow then goes straight to the analytics
        // question.
        screen.type("Recovery key", "  " + erinsKey.replace(" ", "") + " ")
        screen.click("Confirm")
        assertTrue(screen.text().contains("Help improve the app"))
    }

    @Test
    fun `another device verifies the session once the codes match, a mismatch returns to the choice`() {
        val screen = signIn("@erin:example.org")
        screen.click("Use another device")
        screen.click("Start verification")
        // The comparison codes show as three groups of four digits, separated by two spaces.
        assertTrue(Regex("TextView \"\\d{4}  \\d{4}  \\d{4}\"").containsMatchIn(screen.text()))
        // A mismatch returns to the identity confirmation choice, from which verification can
        // start over.
        screen.click("They don't match")
        assertTrue(screen.text().contains("Confirm your identity"))
        screen.click("Use another device")
        screen.click("Start verification")
        screen.click("They match")
        assertTrue(screen.text().contains("This session is verified"))
        screen.click("Continue")
        assertTrue(screen.text().contains("Help improve the app"))
        screen.click("Not now")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }

    @Test
    fun `signing out from the verification step returns to the sign-in form, back or Cancel closes its confirmation`() {
        val screen = signIn("@erin:example.org")
        screen.click("Sign out")
        // Cancel dismisses the sign-out confirmation and leaves the verification step as it was.
        screen.click("Cancel")
        assertTrue(screen.text().contains("Confirm your identity"))
        screen.click("Sign out")
        // Back also dismisses the confirmation; the assertion below checks that its question is
        // gone.
        screen.back()
        assertTrue(screen.text(), "Confirm your identity" in screen.text() && "Sign out of this session?" !in screen.text())
        screen.click("Sign out")
        // Confirming sign-out shows the sign-in form again.
        screen.click("OK")
        assertTrue(screen.text().contains("Button \"Sign in\""))
    }

    @Test
    fun `an account without a recovery key is asked for notifications, whose Allow asks for the permission`() {
        val screen = signIn("@ann:example.org", notificationsAllowed = false)
        // Ann's account skips identity confirmation and starts at the notifications opt-in.
        assertFalse(screen.text().contains("Confirm your identity"))
        screen.click("Allow")
        // Allow requests exactly POST_NOTIFICATIONS, and the analytics question follows the
        // request.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen.activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(screen.text().contains("Help improve the app"))
    }

    @Test
    fun `Not now on the notifications opt-in goes on to the analytics question`() {
        val screen = signIn("@ann:example.org", notificationsAllowed = false)
        screen.click("Not now")
        assertTrue(screen.text().contains("Help improve the app"))
        screen.click("Not now")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }
}
