/*
 * Drives the whole app through AppScreen under Robolectric: signing in, restoring a session on
 * start and back navigation. Each test checks both the text on screen and the app graph's session
 * store and session cache.
 */
package io.element.android.appnav

import io.element.android.appnav.room.RoomFlowNode
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.x.AppScreen
import io.element.android.x.ElementXApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RootFlowNodeTest {
    /**
     * The graph is read from the application each time it is used, so it reflects the current
     * test's application.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
    private val ann = UserId("@ann:example.org")

    /**
     * Reaches the logged-in scope node by assuming the main node has exactly one RootFlowNode
     * child, which in turn has exactly one child.
     */
    private val AppScreen.appScopeFlow get() = (activity.mainNode.children.single() as RootFlowNode).children.single() as LoggedInAppScopeFlowNode

    @Test
    fun `a blank id shows an error and signs nobody in`() {
        val screen = AppScreen()
        // A blank id must be rejected before any session is stored or cached.
        screen.signIn("  ")
        assertTrue(screen.text().contains("Enter a user id"))
        assertTrue(graph.matrixSessionCacheProvider().sessions.value.isEmpty())
        assertNull(graph.databaseSessionStoreProvider().getLatestSessionId())
    }

    @Test
    fun `signing in stores and caches the session, whose graph holds its client, and shows the home`() {
        val screen = AppScreen()
        screen.signIn(ann.value)
        assertEquals(ann, graph.databaseSessionStoreProvider().getLatestSessionId())
        // The session graph's client must be the same object as the one cached for the user, not a
        // second client.
        assertSame(graph.matrixSessionCacheProvider().getOrNull(ann), screen.appScopeFlow.sessionGraph.matrixClientInstance)
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
        assertFalse(screen.text().contains("Sign in"))
    }

    @Test
    fun `the session stored last is restored at the start`() {
        // The session is stored before the screen is created, so start-up finds it as the latest
        // session.
        graph.databaseSessionStoreProvider().storeData(ann)
        val screen = AppScreen()
        assertSame(graph.matrixSessionCacheProvider().getOrNull(ann), screen.appScopeFlow.sessionGraph.matrixClientInstance)
        // Start-up shows a prompt that must be dismissed before the home appears.
        screen.click("Not now")
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
    }

    @Test
    fun `back returns from a pushed room to the home, and at the root finishes the activity`() {
        val screen = AppScreen()
        screen.signIn(ann.value)
        val loggedIn = screen.appScopeFlow.children.single() as LoggedInFlowNode
        loggedIn.callback.navigateToRoom("!room:example.org", emptyList<String>())
        // The screen is idled so that the navigation request is carried out before the children
        // are inspected.
        screen.idle()
        assertTrue(loggedIn.children.single() is RoomFlowNode)
        screen.back()
        assertFalse(loggedIn.children.single() is RoomFlowNode)
        assertTrue(screen.text().contains("CheckBox \"Chats\""))
        assertFalse(screen.activity.isFinishing)
        // At the home there is nothing left to pop, so back finishes the activity.
        screen.back()
        assertTrue(screen.activity.isFinishing)
    }
}
