/*
 * Changes roles and permissions in General, whose details are opened as the owner. One test
 * promotes the moderator to admin and raises every permission to Moderators. The other leaves as
 * the only owner, which first requires picking a new owner. checked lists the labels of checked
 * CheckBoxes in view order, which the assertions compare against.
 */
package io.element.android.features.rolesandpermissions.impl

import android.widget.Button
import android.widget.CheckBox
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The roles and permissions of General, which Ann owns, reached from its details. */
@RunWith(RobolectricTestRunner::class)
class RolesAndPermissionsTest {
    /**
     * Opens General and then its details via the room's name, fresh for each test.
     */
    private val screen = AppScreen().apply {
        signIn()
        click("General")
        click("General")
    }


    /**
     * Reads only checked boxes, so the order follows the screen's layout.
     */
    private fun checked() = screen.views.filterIsInstance<CheckBox>().filter { it.isChecked }.map { it.text.toString() }

    @Test
    fun theOwnerMakesTheModeratorAnAdminAndLetsOnlyModeratorsInvite() {
        screen.click("Roles and permissions")
        assertTrue(screen.text(), "\"Admins (1)\"" in screen.text() && "\"Moderators (1)\"" in screen.text())
        screen.click("Admins")
        // Only the owner is checked as an admin at first.
        assertEquals(listOf("@ann:example.org"), checked())
        // Checking the moderator as admin moves them, so Moderators drops to 0 and Admins rises to
        // 2.
        screen.click("@bob:example.org")
        screen.click("Save")
        assertTrue(screen.text(), "\"Admins (2)\"" in screen.text() && "\"Moderators (0)\"" in screen.text())

        screen.click("Permissions")
        // Six permission rows, where the first is open to everyone and the rest need Moderators.
        assertEquals(listOf("Everyone", "Moderators", "Moderators", "Moderators", "Moderators", "Moderators"), checked())
        screen.click("Moderators")
        // After saving, all six rows read Moderators.
        screen.click("Save")
        assertTrue(screen.text(), "\"Changes saved\"" in screen.text() && "\"Permissions\"" in screen.text())
        screen.click("Permissions")
        assertEquals(List(6) { "Moderators" }, checked())
    }

    @Test
    fun theOnlyOwnerLeavingChoosesANewOwnerAndSoLeaves() {
        screen.click("Leave room")
        // Presses the confirmation's Leave Button directly; single throws unless exactly one
        // Button has that label. idle then lets the next screen appear.
        screen.views.filterIsInstance<Button>().single { it.text == "Leave" }.performClick()
        screen.idle()
        // As the only owner, leaving first asks for a new owner to be chosen and saved.
        screen.click("@carol:example.org")
        screen.click("Save")
        // The home's Chats filter shows, and General is gone.
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
        assertFalse(screen.text().contains("General"))
    }
}
