package io.element.android.features.messages.impl

import io.element.android.x.AppScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bob's voice message in Roses shows through the timeline's voice view. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {
    @Test
    fun aVoiceMessageShowsAsOne() {
        val screen = AppScreen().apply { signIn(); click("Roses") }
        assertTrue(screen.text(), "TextView \"Voice message, 47 bytes\"" in screen.text())
    }
}
