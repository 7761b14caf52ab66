/*
 * Builds a session graph for one client from the application's graph, and a room graph over that
 * session graph, then checks what they give back. The checks cover the client and app graph, the
 * node factory counts, scoped timeline providers and the space graph the room graph creates. They
 * also cover dependencies read by reflection from providers the graphs keep private.
 */
package io.element.android.x.di

import com.fendetor.appyx.core.modality.BuildContext
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.features.space.impl.root.SpaceNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory
import io.element.android.libraries.mediaviewer.impl.datasource.VirtualItemFactory
import io.element.android.libraries.push.impl.troubleshoot.PushProvidersTest
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.ClientBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class SessionGraphTest {
    private val graph = (RuntimeEnvironment.getApplication() as ElementXApplication).appGraph
    /**
     * The client is built under runBlocking, so the fields after it see a finished client.
     */
    private val client = RustMatrixClient(UserId("@alice:example.org"), CoroutineScope(Dispatchers.Unconfined), runBlocking { ClientBuilder().serverName("example.org").build() })
    /**
     * These fields must stay in this order, as the session graph takes the client and the room
     * graph takes the session graph; JUnit makes a new instance per test, so each test gets its
     * own client, session and room.
     */
    private val session = graph.getSessionGraphFactory().create(client)
    private val room = DefaultRoomGraphFactory(session).create(JoinedRustRoom())

    @Test
    fun `a session graph is created for a client and reads it back`() {
        assertSame(client, session.matrixClientInstance)
        assertSame(graph, session.appGraphImpl)
    }

    @Test
    fun `the room graph maps its node factories and gives its timeline providers`() {
        // The count pins how many node factories the room graph maps, so adding or removing one
        // must change it.
        assertEquals(129, room.nodeFactories().size)
        assertTrue(room.getTimelineProvider() is TimelineController)
        // Two calls giving one object show both timeline providers are scoped to the room graph.
        assertSame(room.getTimelineProvider(), room.getTimelineProvider())
        assertSame(room.getPinnedEventsTimelineProvider(), room.getPinnedEventsTimelineProvider())
        assertNotNull(room.getAnalyticsSendMessageWatcher())
    }

    @Test
    fun `the room graph creates the space graph, which maps the space nodes too`() {
        // The room graph itself is cast to the space graph's factory, so it must implement that
        // interface.
        val space = (room as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertEquals(134, space.nodeFactories().size)
        assertTrue(SpaceNode::class in space.nodeFactories())
    }

    @Test
    fun `the room graph's timeline media items factory is built over its virtual and event item factories`() {
        // timelineMediaItemsFactoryProvider is private, so it is read by reflection with access
        // forced, and renaming the field breaks this lookup.
        val provider = room.javaClass.getDeclaredField("timelineMediaItemsFactoryProvider").apply { isAccessible = true }.get(room) as Provider<*>
        val items = provider() as TimelineMediaItemsFactory
        assertTrue(items.dependencies[1] is VirtualItemFactory)
        assertEquals(4, (items.dependencies[2] as ModuleNameRetriever.Cache).dependencies.size)
    }

    /**
     * Each factory must build, from a fresh BuildContext and an empty list, a node of exactly the
     * class it is keyed by.
     */
    private fun assertEachFactoryBuildsItsNode(factories: Map<KClass<*>, Any>) {
        for ((nodeClass, factory) in factories) {
            assertEquals(nodeClass, (factory as AssistedNodeFactory<*>).create(BuildContext(), emptyList())::class)
        }
    }

    @Test
    fun `each node factory of the room graph builds its node`() = assertEachFactoryBuildsItsNode(room.nodeFactories())

    @Test
    fun `each node factory of the space graph builds its node, and its troubleshoot set holds eight tests sharing one push set`() {
        val space = (room as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertEachFactoryBuildsItsNode(space.nodeFactories())
        // The set's provider is a private method, reached by reflection with access forced.
        val tests = space.javaClass.getDeclaredMethod("getSetOfNotificationTroubleshootTestProvider")
            .apply { isAccessible = true }.invoke(space) as SetFactory<*>
        assertEquals(8, tests().size)
        // single() fails unless the set holds exactly one PushProvidersTest; getting the same
        // first dependency from two calls shows the push set is shared rather than rebuilt.
        val unifiedPush = { tests().filterIsInstance<PushProvidersTest>().single().dependencies[0] }
        assertSame(unifiedPush(), unifiedPush())
    }
}
