/*
 * Starts the app with an ACTION_SEND intent and checks that the shared content reaches the room
 * picked. shareToGeneral signs in, checks that the home's Chats filter is absent because a room
 * picker shows instead, picks General, and then polls for the room's Send button.
 */
package io.element.android.features.share.impl

import android.content.Intent
import android.net.Uri
import io.element.android.x.AppScreen
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareNodeTest {
    /** Starts MainActivity with [intent], signs in, picks General and waits for its room screen. */
    private fun shareToGeneral(intent: Intent) = AppScreen(intent).apply {
        signIn()
        assertFalse(text().contains("CheckBox \"Chats\""))
        click("General")
        // The loop waits about 2 seconds at most (200 × 10 ms), idling between checks. If Send
        // never appears, the loop ends without failing, and the assertions that follow fail in its
        // place.
        repeat(200) { if (!text().contains("Button \"Send\"")) Thread.sleep(10).also { idle() } }
    }

    @Test
    fun `a text shared into the app goes to the room picked, which then opens`() {
        val screen = shareToGeneral(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared from another app"))
        assertTrue(screen.text().contains("Shared from another app"))
        screen.back()
        // Back from the room opened by the share returns to the home with its Chats filter.
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }

    @Test
    fun `an image shared into the app goes as its URI's text`() {
        val uri = Uri.parse("content://media/external/images/media/7")
        val screen = shareToGeneral(Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri))
        // For an image, only the URI as text is checked in the room.
        assertTrue(screen.text().contains("content://media/external/images/media/7"))
    }
}
