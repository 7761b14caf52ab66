/*
 * Edits the signed-in user's display name through AppScreen, starting from the account row in the
 * settings. Save stays disabled for an unchanged or blank name. Each saved name shows on the
 * account row, and the last one shows in a room's member list.
 */
package io.element.android.features.preferences.impl.user.editprofile

import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditUserProfileTest {
    /**
     * single throws unless exactly one Button is labelled Save.
     */
    private fun AppScreen.saveEnabled() = views.filterIsInstance<android.widget.Button>().single { it.text == "Save" }.isEnabled

    @Test
    fun `the display name is edited twice from the account row, shows there and in a room's members, and a blank one can't be saved`() {
        val screen = AppScreen().apply { signIn(); click("Settings") }
        assertTrue(screen.text(), "Button \"Ann @ann:example.org\"" in screen.text())
        for (name in listOf("Annie", "Ann Smith")) {
            screen.click("@ann:example.org")
            // Save is disabled before any change.
            assertFalse(screen.saveEnabled())
            // A name of only spaces counts as blank, so Save stays disabled.
            screen.type("Display name", "  ")
            assertFalse(screen.saveEnabled())
            screen.type("Display name", name)
            screen.click("Save")
            assertTrue(screen.text(), "Button \"$name @ann:example.org\"" in screen.text())
        }
        screen.back()
        // Opens General, then its details, then People, where the last saved name appears.
        screen.click("General")
        screen.click("General")
        screen.click("People")
        assertTrue(screen.text(), "\"Ann Smith\"" in screen.text())
    }
}
