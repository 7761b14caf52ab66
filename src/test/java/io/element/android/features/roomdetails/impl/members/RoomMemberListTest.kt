/*
 * Drives the signed-in app through its UI to General's member list and checks what the owner sees
 * and can do there. JUnit builds a new instance for each test, so screen gives every test a fresh
 * session that has signed in and clicked through to People. The shown property walks the node tree
 * from the activity's main node, taking each parent's last child, and yields the innermost node on
 * screen.
 */
package io.element.android.features.roomdetails.impl.members

import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The members of General, which Ann owns, reached by People in its details. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberListTest {
    private val screen = AppScreen().apply {
        signIn()
        click("General")
        // General is clicked twice to reach the room's details, where People is found.
        click("General")
        click("People")
    }

    private val shown get() = generateSequence<Node>(screen.activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.last()

    @Test
    fun theOwnerSeesJoinedAndInvitedMembersRemovesOneThroughItsActionsAndOpensItsOwnProfile() {
        val members = screen.text()
        // Each expected label is wrapped in quotes, so it has to match a whole label in text() and
        // not part of a longer one; the invited member shows by user id.
        listOf("\"Joined (3)\"", "\"Ann\"", "\"Bob\"", "\"Carol\"", "\"Invited (1)\"", "\"@erin:example.org\"").forEach { assertTrue(members, it in members) }
        screen.click("Bob")
        assertTrue(screen.text().contains("\"Remove from room\""))
        screen.click("Remove from room")
        val after = screen.text()
        // Bob's name and the actions sheet are both gone, and the joined count drops from 3 to 2.
        assertFalse(after, "Bob" in after || "Remove from room" in after)
        assertTrue(after, "\"Joined (2)\"" in after)
        screen.click("Ann")
        // This compares the innermost node's class, so the profile must be the node on top and not
        // one further down the path.
        assertEquals(RoomMemberDetailsNode::class, shown::class)
        assertTrue(screen.text().contains("TextView \"@ann:example.org\""))
    }

    @Test
    fun backClosesTheMemberActionsSheetAndTheBlockConfirmation() {
        screen.click("Bob")
        screen.back()
        val list = screen.text()
        assertTrue(list, "\"Joined (3)\"" in list && "Remove from room" !in list)
        screen.click("Ann")
        screen.click("Block")
        screen.back()
        val profile = screen.text()
        assertTrue(profile, "TextView \"@ann:example.org\"" in profile && "Continue" !in profile)
    }
}
