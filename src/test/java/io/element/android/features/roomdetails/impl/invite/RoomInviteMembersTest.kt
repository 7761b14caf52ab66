/*
 * Invites people to General from its details. A user found by search is invited at once. A typed
 * user id not known to the app shows a second Invite that must be confirmed first. inviteButtons
 * reads the Invite buttons each time, since their number and enabled state change between steps.
 */
package io.element.android.features.roomdetails.impl.invite

import android.widget.Button
import android.widget.CheckBox
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Inviting people to General, from Invite people in its details. */
@RunWith(RobolectricTestRunner::class)
class RoomInviteMembersTest {
    /**
     * Opens General, then its details via the room's name, then Invite people.
     */
    private val screen = AppScreen().apply {
        signIn()
        click("General")
        click("General")
        click("Invite people")
    }


    /**
     * A getter, so each use sees the buttons currently on screen.
     */
    private val inviteButtons get() = screen.views.filterIsInstance<Button>().filter { it.text == "Invite" }

    @Test
    fun aKnownUserIsInvitedAtOnceAndAnUnknownOneAfterItsConfirmation() {
        // With nobody selected, the single Invite button is disabled.
        assertEquals(listOf(false), inviteButtons.map { it.isEnabled })
        screen.type("Search for someone", "a")
        val found = screen.text()
        // Searching a single letter lists one user by name and id and leaves out two others.
        assertTrue(found, "\"Dave (@dave:example.org)\"" in found && "Carol" !in found && "Bob" !in found)
        screen.click("Dave")
        screen.click("Invite")
        // The invited user counts at once, raising People from 4 to 5.
        assertTrue(screen.text().contains("\"People (5)\""))

        screen.click("Invite people")
        screen.type("Search for someone", "@zed:example.org")
        // Checks the unknown id's CheckBox directly, then idles so the screen updates.
        screen.views.filterIsInstance<CheckBox>().single { it.text == "@zed:example.org" }.performClick()
        screen.idle()
        // A second Invite button appears for the unknown id, and only it is enabled at first.
        assertEquals(listOf(false, true), inviteButtons.map { it.isEnabled })
        inviteButtons.last().performClick()
        screen.idle()
        // Confirming leaves one enabled Invite button.
        assertEquals(listOf(true), inviteButtons.map { it.isEnabled })
        screen.click("Invite")
        screen.click("People")
        // The people list then shows three invited users, including the typed id.
        assertTrue(screen.text(), "\"Invited (3)\"" in screen.text() && "\"@zed:example.org\"" in screen.text())
    }
}
