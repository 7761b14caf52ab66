/*
 * Walks a poll through its whole life via AppScreen. It is created from the composer, shown in the
 * timeline and in the room's poll history, edited, and voted on. Finally its creator ends it.
 * assertShows checks that each line is in the screen's text, and enabled reads the enabled state
 * of each TextView with an exact label.
 */
package io.element.android.features.poll.impl

import android.widget.TextView
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PollsTest {
    /**
     * Each failure message carries the full screen text.
     */
    private fun AppScreen.assertShows(vararg lines: String) = lines.forEach { assertTrue(text(), it in text()) }

    /** Whether each view whose text is [text] is enabled. */
    private fun AppScreen.enabled(text: String): List<Boolean> {
        // A list is returned, so a test can also check how many views match, for example exactly
        // one.
        return views.filterIsInstance<TextView>().filter { it.text.toString() == text }.map { it.isEnabled }
    }

    @Test
    fun aPollCreatedFromTheComposerShowsInTheTimelineItsHistoryEditsItAVoteCountsAndItsCreatorEndsIt() {
        val screen = AppScreen().apply { signIn(); click("General") }
        screen.click("Poll")
        screen.type("Question or topic", "Lunch?")
        screen.type("Option 1", "Pizza")
        // With only one option filled, Create is disabled.
        assertEquals(listOf(false), screen.enabled("Create"))
        screen.click("Add answer")
        screen.type("Option 2", "Soup")
        screen.type("Option 3", "Salad")
        // Removes the third option before creating, so its text must not reach the poll.
        screen.click("Remove option 3")
        screen.click("Create")
        screen.assertShows("TextView \"@ann:example.org: Lunch?\"", "CheckBox \"Pizza (0)\"", "CheckBox \"Soup (0)\"", "Button \"End poll\"")
        // Edit poll is not offered in the timeline itself.
        assertFalse(screen.text(), "Salad" in screen.text() || "Edit poll" in screen.text())
        screen.click("General")
        // Opens the room's poll history from its details.
        screen.click("Polls")
        screen.assertShows("TextView \"Polls\"", "TextView \"Lunch?\"", "CheckBox \"Pizza (0)\"")
        // The whole history is already loaded, with no paging control or loading indicator.
        assertFalse(screen.text(), "Load more" in screen.text() || "Loading" in screen.text())
        screen.click("Edit poll")
        screen.assertShows("TextView \"Edit poll\"", "EditText \"Lunch?\"", "EditText \"Soup\"")
        screen.type("Question or topic", "Lunch today?")
        screen.click("Save")
        screen.assertShows("TextView \"Lunch today?\"")
        // Two backs close the history and the details, returning to the timeline.
        screen.back()
        screen.back()
        screen.click("Pizza")
        screen.assertShows("CheckBox \"Pizza (1)\"")
        // Voting for another option moves the single vote, so Pizza drops back to 0.
        screen.click("Soup")
        screen.assertShows("CheckBox \"Pizza (0)\"", "CheckBox \"Soup (1)\"")
        screen.click("General")
        screen.click("Polls")
        // Once the poll has votes, Edit poll is no longer offered in the history.
        assertFalse(screen.text(), "Edit poll" in screen.text())
        screen.click("End poll")
        screen.assertShows("TextView \"Ended\"")
        // Options of an ended poll are disabled.
        assertEquals(listOf(false), screen.enabled("Pizza (0)"))
    }
}
