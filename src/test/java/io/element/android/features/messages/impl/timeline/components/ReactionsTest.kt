/*
 * Drives the whole app through AppScreen to test reactions in a room. A reaction is picked from
 * the emoji picker, and the picker's entries are CheckBoxes. It then shows as a Button labelled
 * with the emoji and its count. A long press opens a summary that lists who reacted, and clicking
 * the reaction Button again removes it.
 */
package io.element.android.features.messages.impl.timeline.components

import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionsTest {
    @Test
    fun aReactionPickedInTheEmojiPickerShowsWithItsCountItsSummaryListsTheUserAndAClickTakesItBack() {
        val screen = AppScreen().apply { signIn(); click("General") }
        // Opens the emoji picker, whose entries appear as CheckBoxes.
        screen.click("React")
        assertTrue(screen.text(), "CheckBox \"\uD83D\uDC4D\"" in screen.text())
        screen.click("\uD83D\uDC4D")
        // Picking an emoji closes the picker, so no CheckBox remains.
        assertFalse(screen.text(), "CheckBox" in screen.text())
        assertTrue(screen.text(), "Button \"\uD83D\uDC4D 1\"" in screen.text())
        // A long press on the reaction opens its summary with the reacting user.
        screen.longClick("\uD83D\uDC4D 1")
        assertTrue(screen.text(), "CheckBox \"\uD83D\uDC4D 1\"" in screen.text() && "TextView \"@ann:example.org\"" in screen.text())
        screen.click("Close")
        screen.click("React")
        // The newline in the pattern matches only the bare emoji label, not the counted one. So
        // the picker lists the emoji exactly once even after it was used.
        assertEquals(screen.text(), 1, Regex("CheckBox \"\uD83D\uDC4D\"\n").findAll(screen.text()).count())
        screen.click("Close")
        // Clicking one's own reaction again removes it, and at a count of zero the emoji
        // disappears.
        screen.click("\uD83D\uDC4D 1")
        assertFalse(screen.text(), "\uD83D\uDC4D" in screen.text())
    }

    @Test
    fun backClosesTheReactionSheetsAndStaysInTheRoom() {
        // Back on the open picker closes it without leaving the room.
        val screen = AppScreen().apply { signIn(); click("General"); click("React"); back() }
        assertFalse(screen.text(), "CheckBox" in screen.text())
        screen.click("React")
        screen.click("\uD83D\uDC4D")
        screen.longClick("\uD83D\uDC4D 1")
        // Back also closes the reaction summary, and the room's header Button is still shown.
        screen.back()
        assertTrue(screen.text(), "Button \"General\"" in screen.text() && "Close" !in screen.text())
    }
}
