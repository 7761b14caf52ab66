/*
 * Exercises Garden's space screens through clicks: manage mode, settings, security and privacy,
 * leaving, blocked users, invites, members, roles, editing, and adding or creating rooms. garden()
 * gives each test a fresh signed-in screen on the space. menu() opens the overflow menu, found by
 * its icon's label, and clicks an item. assertShows checks every expected line against one
 * snapshot of text() and puts that snapshot in the failure message.
 */
package io.element.android.features.space.impl

import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.x.AppScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The space's screens, reached by clicks from the space Garden, which the signed-in account created. */
@RunWith(RobolectricTestRunner::class)
class SpaceScreensTest {
    private fun garden() = AppScreen().apply {
        signIn()
        click("Spaces")
        click("Garden")
    }

    private fun AppScreen.menu(item: String) {
        click("ic_compound_overflow_vertical")
        click(item)
    }

    /**
     * The snapshot is taken once, so all lines are checked against the same state of the screen.
     */
    private fun AppScreen.assertShows(vararg lines: String) = text().let { screen -> lines.forEach { assertTrue("$it in\n$screen", it in screen) } }

    @Test
    fun `managing the space's rooms removes the picked ones, leaving the empty space`() {
        val screen = garden()
        // A long click enters manage mode with Roses selected: the count reads 1, Remove is
        // offered, and the other room shows as a check box.
        screen.longClick("Roses")
        screen.assertShows("TextView \"1\"", "Button \"Remove\"", "CheckBox \"Herbs\"")
        // Closing manage mode brings back the plain room list and the overflow menu.
        screen.click("ic_compound_close")
        screen.assertShows("Button \"Roses\"", "Button \"ic_compound_overflow_vertical\"")
        screen.longClick("Roses")
        // Ticking Herbs as well makes the count 2, so Remove takes both rooms and leaves the empty
        // space with its two actions.
        screen.click("Herbs")
        screen.assertShows("TextView \"2\"")
        screen.click("Remove")
        screen.assertShows("Button \"Add existing rooms\"", "Button \"Create room\"")
        assertFalse(screen.text().contains("Roses"))
    }

    @Test
    fun `back ends the manage mode, staying in the space`() {
        val screen = garden()
        screen.longClick("Roses")
        // In manage mode, back ends the mode and does not leave the space, so the list and the
        // overflow button return.
        screen.back()
        screen.assertShows("Button \"Roses\"", "Button \"ic_compound_overflow_vertical\"")
    }

    @Test
    fun `settings open security and privacy, whose address editor gives the space a free address`() {
        val screen = garden()
        screen.menu("Settings")
        screen.assertShows("TextView \"Settings\"", "Button \"People\"", "Button \"Roles and permissions\"", "Button \"Leave space\"")
        screen.click("Security and privacy")
        screen.assertShows("TextView \"Invite only\"", "TextView \"Ask to join\"", "TextView \"Space members\"", "TextView \"Anyone can join.\"",
            "TextView \"Visible in public room directory\"", "TextView \"Once turned on, encryption cannot be turned off.\"")
        // The current address is a button that opens the address editor.
        screen.click("#garden:example.org")
        screen.type("Address", "roses")
        // With roses typed, no Save control can be found, so click throws NoSuchElementException.
        // With flowers, Save appears and the new address shows.
        assertThrows(NoSuchElementException::class.java) { screen.click("Save") }
        screen.type("Address", "flowers")
        screen.click("Save")
        screen.assertShows("TextView \"Security and privacy\"", "Button \"#flowers:example.org\"")
    }

    @Test
    fun `leaving the space returns to the home without it`() {
        val screen = garden()
        screen.menu("Leave space")
        // Leaving from the menu first asks for confirmation naming the space, and Cancel dismisses
        // it.
        screen.assertShows("TextView \"Leave space\"", "TextView \"Garden\"", "Button \"Cancel\"")
        screen.click("Cancel")
        screen.menu("Settings")
        // Leave space is clicked twice: first the entry in settings, then the confirmation.
        screen.click("Leave space")
        screen.click("Leave space")
        screen.click("Spaces")
        // Opening Spaces after leaving shows the home's Chats filter and no Garden.
        screen.assertShows("CheckBox \"Chats\"")
        assertFalse(screen.text().contains("Garden"))
    }

    @Test
    fun `a blocked user's profile unblocks them and blocks them again, once confirmed`() {
        val screen = garden()
        screen.menu("Blocked users")
        screen.click("@mallory:example.org")
        // Unblock asks for confirmation. Back dismisses it without unblocking, so the profile
        // stays up and no Continue is shown.
        screen.click("Unblock")
        screen.back()
        screen.assertShows("TextView \"@mallory:example.org\"")
        assertFalse(screen.text().contains("Continue"))
        screen.click("Unblock")
        // Cancel also leaves mallory blocked. Only Continue unblocks, after which the profile
        // offers Block.
        screen.click("Cancel")
        screen.click("Unblock")
        screen.click("Continue")
        screen.assertShows("TextView \"@mallory:example.org\"", "Button \"Block\"")
        // Blocking again needs the same confirmation, and back then lists mallory under Blocked
        // users again.
        screen.click("Block")
        screen.click("Continue")
        screen.assertShows("Button \"Unblock\"")
        screen.back()
        screen.assertShows("TextView \"Blocked users\"", "Button \"@mallory:example.org\"")
    }

    @Test
    fun `inviting a confirmed user sends the space an invite`() {
        val screen = garden()
        screen.menu("Invite")
        screen.type("Search for someone", "@zoe:example.org")
        screen.check("@zoe:example.org")
        // Remove drops the user just ticked, so zoe leaves the screen and the search starts over.
        screen.click("Remove")
        assertFalse(screen.text().contains("zoe"))
        screen.type("Search for someone", "@zoe:example.org")
        screen.check("@zoe:example.org")
        // The first Invite goes to a screen listing zoe; the second sends the invite and returns
        // to the space.
        screen.click("Invite")
        screen.assertShows("TextView \"@zoe:example.org\"")
        screen.click("Invite")
        screen.assertShows("Button \"ic_compound_overflow_vertical\"")
        // The SpaceFlowNode is found on the last-child path, and its first dependency is taken as
        // the space's room.
        val space = generateSequence<Node>(screen.activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.filterIsInstance<SpaceFlowNode>().single()
        val room = space.dependencies[0] as JoinedRustRoom
        assertEquals(RoomId("!garden:example.org"), room.baseRoom.roomId)
        // The invited count is read from the room info, blocking the test thread while it loads; 1
        // means zoe's invite was sent. innerRoom!! throws if the room has none.
        assertEquals(1uL, runBlocking { room.baseRoom.innerRoom!!.roomInfo() }.invitedMembersCount)
    }

    @Test
    fun `settings' people lists the space's members, each opening their details`() {
        val screen = garden()
        screen.menu("Settings")
        screen.click("People")
        // Settings' People shows two joined members, and clicking Ann puts the details node last
        // on the path.
        screen.assertShows("TextView \"Joined (2)\"", "Button \"Bob\"")
        screen.click("Ann")
        assertTrue(generateSequence<Node>(screen.activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.last() is RoomMemberDetailsNode)
    }

    @Test
    fun `settings' roles and permissions count the space's admins`() {
        val screen = garden()
        screen.menu("Settings")
        screen.click("Roles and permissions")
        // One admin and no moderators are listed, next to the Permissions entry.
        screen.assertShows("Button \"Admins (1)\"", "Button \"Moderators (0)\"", "Button \"Permissions\"")
    }

    @Test
    fun `edit details renames the space, which the leave screen then names`() {
        val screen = garden()
        screen.menu("Edit details")
        screen.type("Room name", "Orchard")
        screen.click("Save")
        // The new name shows on the space screen with its rooms kept, and the leave confirmation
        // then names the space by it.
        screen.assertShows("TextView \"Orchard\"", "Button \"Roses\"")
        screen.menu("Leave space")
        screen.assertShows("TextView \"Orchard\"")
    }

    @Test
    fun `add existing rooms puts the picked room in the space`() {
        val screen = garden()
        screen.menu("Add existing rooms")
        // Rooms already in the space are not offered for adding.
        assertFalse(screen.text().contains("Roses"))
        screen.check("Random")
        screen.click("Save")
        screen.assertShows("Button \"Random\"", "Button \"Roses\"")
    }

    @Test
    fun `the emptied space's create room makes a room in it, which opens, owned by its creator`() {
        val screen = garden()
        // The space is emptied first, because Create room is one of the empty space's actions.
        screen.longClick("Roses")
        screen.click("Herbs")
        screen.click("Remove")
        screen.click("Create room")
        screen.type("Room name", "Tulips")
        screen.click("Create")
        // Create opens the new room, with Tulips on its title button and Send available.
        screen.assertShows("Button \"Tulips\"", "Button \"Send\"")
        screen.click("Tulips")
        // The room's details count one person, its creator, who can reach Roles and permissions.
        screen.assertShows("Button \"People (1)\"", "Button \"Roles and permissions\"")
        screen.back()
        // Two backs leave the details and then the room, returning to the space, which now lists
        // Tulips.
        screen.back()
        screen.assertShows("Button \"Tulips\"", "Button \"ic_compound_overflow_vertical\"")
    }
}
