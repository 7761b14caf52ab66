/*
 * Verifies Dave from his profile in Random's member list and checks both outcomes of comparing the
 * codes. A mismatch returns to the profile with Verify still offered. A match reports him
 * verified, and after Continue the profile shows Verified without the Verify button. assertShows
 * checks every line against one snapshot of text().
 */
package io.element.android.features.verifysession.impl.outgoing

import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A room member verified from their profile, against the SDK stand-in's device of that member. */
@RunWith(RobolectricTestRunner::class)
class VerifyUserTest {
    private fun AppScreen.assertShows(vararg lines: String) = text().let { screen -> lines.forEach { assertTrue("$it in $screen", it in screen) } }

    @Test
    fun `Dave, verified from Random's members, is verified once the codes match, and a mismatch cancels`() {
        val screen = AppScreen().apply { signIn(); click("Random"); click("Random"); click("People"); click("Dave") }
        screen.click("Verify")
        screen.assertShows("Verify @dave:example.org from their device")
        screen.click("Start verification")
        // The codes show as three groups of four digits separated by two spaces; only that shape
        // is checked, not the digits.
        assertTrue(screen.text(), Regex("TextView \"\\d{4}  \\d{4}  \\d{4}\"").containsMatchIn(screen.text()))
        screen.click("They don't match")
        screen.assertShows("TextView \"@dave:example.org\"", "Button \"Verify\"")
        screen.click("Verify")
        screen.click("Start verification")
        screen.click("They match")
        screen.assertShows("TextView \"@dave:example.org is verified\"")
        screen.click("Continue")
        screen.assertShows("TextView \"@dave:example.org\"", "TextView \"Verified\"")
        assertFalse(screen.text(), "Button \"Verify\"" in screen.text())
    }
}
