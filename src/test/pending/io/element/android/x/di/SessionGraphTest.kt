package io.element.android.x.di

import com.fendetor.appyx.core.modality.BuildContext
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class SessionGraphTest {
    private val graph = AppGraph.Impl(RuntimeEnvironment.getApplication() as ElementXApplication)
    private val client = RustMatrixClient(UserId("@alice:example.org"), CoroutineScope(Dispatchers.Unconfined))
    private val session = graph.getSessionGraphFactory().create(client)
    private val room = DefaultRoomGraphFactory(session).create(JoinedRustRoom())

    private fun assertEachFactoryBuildsItsNode(factories: Map<KClass<*>, Any>) {
        for ((nodeClass, factory) in factories) {
            val node = (factory as AssistedNodeFactory<*>).create(BuildContext(), emptyList())
            assertEquals(nodeClass, node::class)
        }
    }

    @Test
    fun `a session graph is created for a client and reads it back`() {
        assertSame(client, session.matrixClientInstance)
        assertSame(graph, session.appGraphImpl)
    }

    @Test
    fun `the room graph builds each node of its map and gives its timeline providers`() {
        assertEquals(129, room.nodeFactories().size)
        assertEachFactoryBuildsItsNode(room.nodeFactories())
        assertSame(room.getTimelineProvider(), room.getTimelineProvider() as TimelineController)
        assertSame(room.getPinnedEventsTimelineProvider(), room.getPinnedEventsTimelineProvider())
        assertNotNull(room.getAnalyticsSendMessageWatcher())
    }

    @Test
    fun `the space graph builds each node of its map and holds eight troubleshoot tests`() {
        val space = (room as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertEquals(134, space.nodeFactories().size)
        assertEachFactoryBuildsItsNode(space.nodeFactories())
        val tests = space.javaClass.getDeclaredMethod("getSetOfNotificationTroubleshootTestProvider")
            .apply { isAccessible = true }.invoke(space) as SetFactory<*>
        assertEquals(8, tests().size)
    }
}
