/*
 * Drives the start-chat flow from the home: finding a user to start a direct chat, creating a room
 * with invites, joining by address, and the room directory with paging, filtering and joining. The
 * helpers read app state from the node path. shown walks each parent's last child; loggedInTarget
 * and roomTarget take the top of a flow's backstack; client comes from the logged-in scope's
 * inputs; and openedRoomName maps the opened Room target to the name in the client's room info.
 * Most tests start from startChat(), a fresh signed-in screen with Start chat clicked.
 */
package io.element.android.features.startchat.impl

import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.joinroom.impl.JoinRoomFlowNode
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.x.AppScreen
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartChatFlowNodeTest {
    /** The nodes shown now, from the root down (as far as they build). */
    private val AppScreen.shown
        get() = generateSequence<Node>(activity.mainNode) { runCatching { (it as? ParentNode<*>)?.children?.lastOrNull() }.getOrNull() }.toList()

    private val AppScreen.loggedInTarget get() = shown.filterIsInstance<LoggedInFlowNode>().single().backstack.elements.last().key.navTarget

    private val AppScreen.roomTarget get() = shown.filterIsInstance<RoomFlowNode>().single().backstack.elements.last().key.navTarget

    private val AppScreen.client get() = shown.filterIsInstance<LoggedInAppScopeFlowNode>().single().plugins.filterIsInstance<LoggedInAppScopeFlowNode.Inputs>().single().matrixClient

    /** The name of the account's room that the logged-in flow shows now. */
    private val AppScreen.openedRoomName: String?
        get() {
            // The cast throws if the logged-in flow is not showing a room. single throws if no
            // room info, or more than one, has that id.
            val roomId = (loggedInTarget as LoggedInFlowNode.NavTarget.Room).roomId.value
            return client.roomInfos.value.single { it.id == roomId }.displayName
        }

    private fun AppScreen.assertShows(vararg lines: String) = text().let { screen -> lines.forEach { assertTrue("$it in $screen", it in screen) } }

    /** Back from the room opened shows the home, Start chat gone. */
    private fun AppScreen.assertBackShowsTheHome() {
        back()
        assertShows("CheckBox \"Chats\"", "Button \"Start chat\"")
        // The search field is gone, so back did not return to start chat.
        assertFalse(text(), "Search for someone" in text())
    }

    private fun startChat() = AppScreen().apply {
        signIn()
        click("Start chat")
    }

    @Test
    fun `a user found by the search starts a direct chat with them, which opens, and back shows the home`() {
        val screen = startChat()
        screen.assertShows("Button \"Join room by address\"", "Button \"New room\"", "Button \"Room directory\"")
        // Searching the server name finds bob but never offers the signed-in user.
        screen.type("Search for someone", "example.org")
        screen.assertShows("Button \"@bob:example.org\"")
        assertFalse("the signed-in user is not offered", "@ann" in screen.text())
        // A trailing space and upper case still find bob, and once a query such as BOB is typed,
        // Join room by address is no longer shown.
        screen.type("Search for someone", "bob ")
        screen.assertShows("Button \"@bob:example.org\"")
        screen.type("Search for someone", "BOB")
        assertFalse("Join room by address" in screen.text())
        screen.click("@bob:example.org")
        // The direct chat's room is named by the other user's id.
        assertEquals("@bob:example.org", screen.openedRoomName)
        screen.assertBackShowsTheHome()
    }

    @Test
    fun `a new room is created with the people chosen to invite, and opens, and back shows the home`() {
        val screen = startChat()
        screen.click("New room")
        screen.type("Room name", "Plants")
        screen.click("Invite")
        screen.type("Search for someone", "carol")
        screen.click("@carol:example.org")
        // Back from the invite picker returns to the form, with the name kept and carol listed.
        screen.back()
        screen.assertShows("EditText \"Plants\"", "Button \"@carol:example.org\"")
        screen.click("Create")
        assertEquals("Plants", screen.openedRoomName)
        screen.assertBackShowsTheHome()
    }

    @Test
    fun `joining by address resolves an alias, a known one opens its room, back shows the home, and an unknown one is reported unknown`() {
        val screen = startChat()
        screen.click("Join room by address")
        screen.type("Room address", "#nowhere:example.org")
        screen.click("Continue")
        // An unknown alias gives a result screen that names it, and back returns to the address
        // field for another try.
        screen.assertShows("TextView \"#nowhere:example.org\"", "TextView \"No room has this address\"")
        screen.back()
        screen.type("Room address", "#garden:example.org")
        screen.click("Continue")
        // A known alias that belongs to a space opens a SpaceNode showing its room Roses.
        assertTrue(screen.shown.any { it is SpaceNode })
        screen.assertShows("\"Roses\"")
        screen.assertBackShowsTheHome()
    }

    @Test
    fun `the directory lists its rooms page by page, filters them, and a room not joined opens its preview, which joins it`() {
        val screen = startChat()
        screen.click("Room directory")
        // The first page holds three rooms; the indicator below them loads the next.
        screen.assertShows("Button \"General\"", "Button \"Roses\"", "Button \"Cinema\"")
        screen.type("Search", "ros")
        assertFalse("Cinema" in screen.text())
        // A trailing space still matches Roses, as in the user search.
        screen.type("Search", "roses ")
        screen.assertShows("Button \"Roses\"")
        screen.type("Search", "cin")
        screen.click("Cinema")
        assertTrue(screen.shown.any { it is JoinRoomFlowNode })
        screen.assertShows("TextView \"Cinema\"", "TextView \"#cinema:example.org\"")
        screen.back()
        // Back from the preview keeps the search text and its filtered list, so General stays
        // hidden.
        screen.assertShows("EditText \"cin\"")
        assertFalse("General" in screen.text())
        screen.click("Cinema")
        screen.click("Join")
        // Join changes the room flow's top target to the joined room.
        assertEquals(RoomFlowNode.NavTarget.JoinedRoom(RoomId("!cinema:example.org")), screen.roomTarget)
    }

    @Test
    fun `the directory loads its pages until all its rooms show`() {
        val screen = AppScreen().apply { signIn() }
        // Six more rooms, each with an alias, are created through the client before the directory
        // opens, so it needs more than one page. runBlocking holds the test until they exist.
        runBlocking {
            (1..6).forEach { i ->
                val roomId = screen.client.innerClient.createRoom(CreateRoomParameters("Extra $i", emptyList()))
                screen.client.innerClient.rooms().first { it.roomInfo().id == roomId }.updateCanonicalAlias("#extra$i:example.org")
            }
        }
        screen.click("Start chat")
        screen.click("Room directory")
        // Extra 6 showing means pages kept loading until the last one.
        screen.assertShows("Button \"Extra 6\"")
    }
}
