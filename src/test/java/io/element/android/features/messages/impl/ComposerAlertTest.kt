package io.element.android.features.messages.impl

import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** In Random, Dave's identity, which Ann had verified, has changed: the composer shows the alert until she withdraws her verification. */
@RunWith(RobolectricTestRunner::class)
class ComposerAlertTest {
    @Test
    fun theAlertShowsTheChangedIdentityUntilTheVerificationIsWithdrawn() {
        val screen = AppScreen().apply { signIn(); click("General") }
        assertFalse("identity" in screen.text())
        screen.back()
        screen.click("Random")
        assertTrue("TextView \"Dave's verified identity has changed.\"" in screen.text())
        screen.click("Withdraw verification")
        assertFalse("identity" in screen.text())
    }
}
