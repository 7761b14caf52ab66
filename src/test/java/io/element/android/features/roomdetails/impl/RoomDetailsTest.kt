/*
 * Opens room details through AppScreen and checks what they offer and where leaving leads. shown
 * walks the navigation tree to find the node currently on top, so tests can assert which screen is
 * active. confirmLeave and texts support the leave flow. That flow covers the confirmation,
 * cancelling it, and where each leave ends up.
 */
package io.element.android.features.roomdetails.impl

import android.widget.Button
import android.widget.TextView
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.features.messages.impl.MessagesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The room details, opened by the room's name on the room screen of Ann, who owns General and is a member of Random. */
@RunWith(RobolectricTestRunner::class)
class RoomDetailsTest {
    private val screen = AppScreen().apply { signIn() }

    /**
     * Follows the last child of each ParentNode from the main node down and returns the deepest,
     * the node now on top.
     */
    private val shown get() = generateSequence<Node>(screen.activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.last()

    /**
     * The first click opens the room from the list, and the second clicks its name to open the
     * details.
     */
    private fun open(room: String) {
        screen.click(room)
        screen.click(room)
    }

    @Test
    fun theOwnerSeesTheRoomItsAliasAndEveryItemAndBackReturnsToTheRoom() {
        open("General")
        val details = screen.text()
        // As owner, every item shows, including Edit and Roles and permissions.
        listOf("\"General\"", "\"#general:example.org\"", "\"Edit\"", "\"People (4)\"", "\"Invite people\"", "\"Notifications\"", "\"Media and files\"",
            "\"Polls\"", "\"Roles and permissions\"", "\"Report room\"", "\"Leave room\"").forEach { assertTrue(details, it in details) }
        screen.back()
        // Back from the details returns to the room's messages node.
        assertTrue(shown is MessagesNode)
    }

    private fun texts() = screen.views.filterIsInstance<TextView>().map { it.text.toString() }

    /** The leave confirmation's Leave. */
    private fun confirmLeave() = screen.views.filterIsInstance<Button>().single { it.text == "Leave" }.run { performClick(); screen.idle() }

    @Test
    fun leavingAsksFirstCancelOrBackKeepsTheRoomLeaveLeavesToTheHomeAndTheOnlyOwnerChoosesNewOwnersFirst() {
        open("Random")
        val details = screen.text()
        // As a plain member, Random's details offer neither Edit nor Roles and permissions.
        assertFalse(details, "\"Edit\"" in details || "Roles and permissions" in details)
        val detailsTexts = texts()
        screen.click("Leave room")
        // The confirmation adds exactly the room name, Leave and Cancel after the existing texts.
        assertEquals(detailsTexts + listOf("Random", "Leave", "Cancel"), texts())
        screen.click("Cancel")
        // Cancel and back both dismiss the confirmation, leaving the details unchanged.
        assertEquals(details, screen.text())
        screen.click("Leave room")
        screen.back()
        assertEquals(details, screen.text())
        screen.click("Leave room")
        confirmLeave()
        // Leaving Random returns to the home, where only General remains.
        assertFalse(screen.text().contains("Random"))
        assertTrue(screen.text().contains("Button \"General General call\""))
        open("General")
        screen.click("Leave room")
        confirmLeave()
        // Leaving General as its only owner opens the role change screen under its root node
        // instead of leaving.
        assertTrue(shown is ChangeRolesNode && shown.parent is ChangeRoomMemberRolesRootNode)
    }
}
