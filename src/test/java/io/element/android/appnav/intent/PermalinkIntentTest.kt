/*
 * Checks how the app handles matrix.to links under Robolectric. `open` builds an AppScreen from a
 * VIEW intent and signs in only when the sign-in button shows. `assertOpened` then checks that the
 * linked content is on screen and that the home's Chats tab is not. The tests cover a room alias
 * (where back returns home), a room id, a user, an unknown alias, the parser on its own, and the
 * manifest's filter resolving to MainActivity.
 */
package io.element.android.appnav.intent

import android.content.Intent
import android.net.Uri
import io.element.android.libraries.matrix.api.permalink.PermalinkData
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** MainActivity started with a VIEW intent of a matrix.to link: once signed in, what the link names opens. */
@RunWith(RobolectricTestRunner::class)
class PermalinkIntentTest {
    /** Starts MainActivity with [link], signing in where no session is kept yet. */
    private fun open(link: String) = AppScreen(Intent(Intent.ACTION_VIEW, Uri.parse(link))).apply { if ("Button \"Sign in\"" in text()) signIn() }

    /**
     * Each expected line must appear as a substring of the screen's text dump; the failure message
     * names the missing line and the whole dump.
     */
    private fun AppScreen.assertShows(vararg lines: String) = text().let { screen -> lines.forEach { assertTrue("$it in $screen", it in screen) } }

    /** Shows [lines] in the home's place. */
    private fun AppScreen.assertOpened(vararg lines: String) {
        assertShows(*lines)
        // The Chats checkbox belongs to the home, so its absence shows that the link's screen sits
        // on top instead of the home.
        assertFalse(text(), "CheckBox \"Chats\"" in text())
    }

    @Test
    fun `a link to a room's alias opens the room, and back shows the home`() {
        // The alias here is percent-encoded (%23 for '#', %3A for ':'), so the link has to be
        // decoded before it resolves to #random:example.org.
        val screen = open("https://matrix.to/#/%23random%3Aexample.org")
        screen.assertOpened("Anyone up for lunch?")
        screen.back()
        screen.assertShows("CheckBox \"Chats\"")
    }

    @Test
    fun `a link to a room's id opens the room, a user's opens their profile, an unknown alias is reported as Join room by address does`() {
        open("https://matrix.to/#/!general:example.org?via=example.org").assertOpened("Welcome to General!")
        open("https://matrix.to/#/@carol:example.org").assertOpened("TextView \"@carol:example.org\"", "Button \"Block\"")
        // An alias that resolves to no room still opens a screen, which names the alias and says
        // no room has it.
        open("https://matrix.to/#/#nowhere:example.org").assertOpened("TextView \"#nowhere:example.org\"", "TextView \"No room has this address\"")
    }

    @Test
    fun `the parser keeps a room link's via servers and reads no other link`() {
        val parser = DefaultPermalinkParser()
        // The link has an event segment after the room id and two via parameters; the expected
        // RoomLink is built from the room id and both via servers, in the order they appear.
        val link = "https://matrix.to/#/!general:example.org/\$event?via=example.org&via=example.com"
        assertEquals(PermalinkData.RoomLink("!general:example.org", listOf("example.org", "example.com")), parser.parse(link))
        // A host other than matrix.to gives null, and so does a fragment without a room, alias or
        // user sigil.
        assertNull(parser.parse("https://example.org/#/#random:example.org"))
        assertNull(parser.parse("https://matrix.to/#/random"))
    }

    @Test
    fun `the manifest gives MainActivity matrix_to links`() {
        // BROWSABLE is added because links opened from a browser carry that category, so the
        // intent filter has to accept it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://matrix.to/#/#random:example.org")).addCategory(Intent.CATEGORY_BROWSABLE)
        val activities = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0)
        assertTrue(activities.toString(), activities.any { it.activityInfo.name == "io.element.android.x.MainActivity" })
    }
}
