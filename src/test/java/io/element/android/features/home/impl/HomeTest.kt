/*
 * Exercises the signed-in home: the Chats list with its invite, the Spaces tab with space
 * creation, the invite's accept, decline and decline-and-block paths, and back handling. Most
 * checks read the screen's text dump. Where navigation matters, `shownTarget` walks the node tree
 * (main node, root, logged-in scope, logged-in flow) and reads the nav target on top of the
 * backstack. The last test calls HomePresenterStateLambda directly with a Compose int state to
 * check how a tab index maps to a tab.
 */
package io.element.android.features.home.impl

import androidx.compose.runtime.mutableIntStateOf
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Each test starts from its own AppScreen, already signed in.
     */
    private fun signedIn() = AppScreen().apply { signIn() }

    /** The target the logged-in flow shows on top. */
    private val AppScreen.shownTarget
        get() = (((activity.mainNode.children.single() as RootFlowNode).children.single() as LoggedInAppScopeFlowNode).children.single() as LoggedInFlowNode)
            .backstack.elements.last().key.navTarget

    /**
     * Fails on the first expected line missing from the screen text, using that line as the
     * message.
     */
    private fun AppScreen.assertShows(vararg lines: String) = text().let { screen -> lines.forEach { assertTrue(it, it in screen) } }

    @Test
    fun `home shows the rooms and the invite, Settings opens the preferences, the Spaces tab the space, which opens`() {
        val screen = signedIn()
        // A row shows the room's avatar and name, and the icon of a call going on; the invite, its sender.
        screen.assertShows("Button \"General General call\"", "Button \"Random Random\"", "Button \"Roses", "TextView \"Book club\"", "TextView \"@dave:example.org\"", "Button \"Accept\"")
        // Garden shows on the Spaces tab and not in the chat list.
        assertFalse("Garden" in screen.text())
        screen.click("Settings")
        // Settings is checked through the nav target rather than through screen text.
        assertEquals(LoggedInFlowNode.NavTarget.Preferences, screen.shownTarget)
        screen.back()
        screen.click("Spaces")
        screen.click("Spaces")
        screen.assertShows("Button \"Create space\"", "Button \"Garden\"")
        // The Spaces tab does not list the chat rooms.
        assertFalse("General" in screen.text())
        screen.click("Garden")
        // Opening the space pushes a Room target with the space's id and an empty list.
        assertEquals(LoggedInFlowNode.NavTarget.Room(RoomId("!garden:example.org"), emptyList()), screen.shownTarget)
    }

    @Test
    fun `accepting the invite moves it into the joined rooms, which opens`() {
        val screen = signedIn()
        screen.click("Accept")
        // After accepting, Book club shows as a joined room's button; the prefix match leaves room
        // for the rest of its row text.
        screen.assertShows("Button \"Book club")
        // Decline goes away along with the invite.
        assertFalse("Decline" in screen.text())
        screen.click("Book club")
        assertEquals(LoggedInFlowNode.NavTarget.Room(RoomId("!bookclub:example.org"), emptyList()), screen.shownTarget)
    }

    @Test
    fun `the decline menu goes once its invite is accepted, so the joined room stays`() {
        val screen = signedIn()
        screen.click("Decline")
        // The first click opened the invite's decline menu; Accept, still shown, accepts the
        // invite, and the menu goes with it.
        screen.click("Accept")
        assertFalse("Decline" in screen.text())
        screen.assertShows("Button \"Book club")
    }

    @Test
    fun `back hides the decline menu, and leaves the app only then`() {
        val screen = signedIn()
        screen.click("Decline")
        // The first back only closes the menu, so the activity stays open.
        screen.back()
        assertFalse(screen.activity.isFinishing)
        assertFalse("Decline and block" in screen.text())
        screen.assertShows("Button \"Accept\"")
        // With no menu open, back on the home finishes the activity.
        screen.back()
        assertTrue(screen.activity.isFinishing)
    }

    @Test
    fun `declining the invite from its menu drops it`() {
        val screen = signedIn()
        screen.click("Decline")
        // The first Decline opens the menu, and the second picks its Decline entry.
        screen.click("Decline")
        assertFalse("Book club" in screen.text())
        screen.assertShows("Button \"General")
    }

    @Test
    fun `declining and blocking the invite drops it, and its sender is found no more`() {
        val screen = signedIn()
        screen.click("Decline")
        // The first Decline and block opens a confirmation naming the room and its sender; the
        // second click confirms it.
        screen.click("Decline and block")
        screen.assertShows("TextView \"Book club\"", "TextView \"@dave:example.org\"")
        screen.click("Decline and block")
        screen.assertShows("CheckBox \"Chats\"")
        assertFalse("Book club" in screen.text())
        screen.click("Start chat")
        // Searching users by the server name finds Bob but not Dave, the blocked sender.
        screen.type("Search for someone", "example.org")
        screen.assertShows("Button \"@bob:example.org\"")
        assertFalse("@dave" in screen.text())
    }

    @Test
    fun `back from a space keeps the Spaces tab`() {
        val screen = signedIn()
        screen.click("Spaces")
        screen.click("Garden")
        // Back from the opened space returns to the Spaces tab, not to Chats.
        screen.back()
        screen.assertShows("Button \"Create space\"", "Button \"Garden\"")
    }

    @Test
    fun `Create space makes a space of the typed name, which opens as an empty space and shows on the Spaces tab`() {
        val screen = signedIn()
        screen.click("Spaces")
        screen.click("Create space")
        screen.type("Room name", " ")
        // With a name of only a space, click finds no Create button to press and throws.
        assertThrows(NoSuchElementException::class.java) { screen.click("Create") }
        screen.type("Room name", "Orchard")
        screen.click("Create")
        // The new space opens empty, offering to add existing rooms or to create one.
        screen.assertShows("Orchard", "Button \"Add existing rooms\"", "Button \"Create room\"")
        screen.back()
        screen.assertShows("Button \"Garden\"", "Button \"Orchard\"")
    }

    @Test
    fun tabSelectionFallsBackToChats() {
        // A state of 1 maps to Spaces.
        val state = mutableIntStateOf(1)
        assertEquals(HomeNavigationBarItem.Spaces, HomePresenterStateLambda(0, state)())
        // After this call with 1, the same state reads as Chats.
        HomePresenterStateLambda(1, state)()
        assertEquals(HomeNavigationBarItem.Chats, HomePresenterStateLambda(0, state)())
        // An index of -1 also falls back to Chats.
        state.intValue = -1
        assertEquals(HomeNavigationBarItem.Chats, HomePresenterStateLambda(0, state)())
    }
}
