/*
 * Checks the default notification modes for group and direct chats through AppScreen. A room muted
 * on its own shows under its kind of chat on the edit screen, and clicking that row opens the
 * room. boxes maps each CheckBox label to its checked state. pick selects a mode on an edit screen
 * and returns to the Notifications screen.
 */
package io.element.android.features.preferences.impl.notifications.edit

import android.widget.CheckBox
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditDefaultNotificationSettingTest {
    /**
     * associate keeps the last CheckBox when two share a label.
     */
    private fun AppScreen.boxes() = views.filterIsInstance<CheckBox>().associate { it.text.toString() to it.isChecked }

    /** Picks [mode] on the edit screen of [chats] (Group chats or Direct chats), back on the Notifications screen. */
    private fun AppScreen.pick(chats: String, mode: String) {
        click(chats)
        click(mode)
        assertEquals(true, boxes()[mode])
        back()
    }

    @Test
    fun `the defaults of group and direct chats are set, shown on Notifications, and a room muted on its own is listed under its kind of chats`() {
        // Opens General, then its details, then its notification settings, turns off the default
        // match and mutes the room.
        val screen = AppScreen().apply { signIn(); click("General"); click("General"); click("Notifications"); click("Match default setting"); click("Mute") }
        // Three backs close the settings, the details and the room, back to the home.
        repeat(3) { screen.back() }
        // Starts a direct chat by searching for a user. The first click on the id picks the search
        // result, and the second presumably confirms it.
        screen.apply { click("Start chat"); type("Search for someone", "carol"); click("@carol:example.org"); click("@carol:example.org") }
        screen.apply { click("Notifications"); click("Match default setting") }
        assertEquals(true, screen.boxes()["All messages"]) // the direct chat follows the direct chats' default
        screen.click("Mute")
        // Mutes the direct chat too, then returns to the home.
        repeat(3) { screen.back() }
        screen.click("Settings")
        screen.click("Notifications")
        screen.click("Group chats")
        // The group default stays Mentions and keywords only. The muted General is listed here,
        // and the direct chat is not.
        assertEquals(mapOf("All messages" to false, "Mentions and keywords only" to true), screen.boxes())
        assertTrue(screen.text(), "Button \"General: Mute\"" in screen.text() && "carol" !in screen.text())
        screen.back()
        screen.click("Direct chats")
        assertEquals(mapOf("All messages" to true, "Mentions and keywords only" to false), screen.boxes())
        // The direct chat is listed under Direct chats, and General is not.
        assertTrue(screen.text(), "Button \"@carol:example.org: Mute\"" in screen.text() && "General" !in screen.text())
        screen.back()
        // Swaps both defaults and checks the Notifications summary, then swaps them back, so each
        // mode is set on each kind once.
        screen.pick("Group chats", "All messages")
        screen.pick("Direct chats", "Mentions and keywords only")
        assertTrue(screen.text(), "Group chats: All messages" in screen.text() && "Direct chats: Mentions and keywords only" in screen.text())
        screen.pick("Group chats", "Mentions and keywords only")
        screen.pick("Direct chats", "All messages")
        assertTrue(screen.text(), "Group chats: Mentions and keywords only" in screen.text() && "Direct chats: All messages" in screen.text())
    }

    @Test
    fun `a room listed under Group chats opens from there, and back returns to the list`() {
        val screen = AppScreen().apply { signIn(); click("General"); click("General"); click("Notifications"); click("Match default setting"); click("Mute") }
        repeat(3) { screen.back() }
        // Clicking the listed room opens the room itself, leaving the settings list.
        screen.apply { click("Settings"); click("Notifications"); click("Group chats"); click("General: Mute") }
        assertTrue(screen.text(), "Welcome to General!" in screen.text() && "Rooms with a setting of their own" !in screen.text())
        screen.back()
        // Back returns to the Group chats list, with the room still listed.
        assertTrue(screen.text(), "Button \"General: Mute\"" in screen.text())
    }
}
