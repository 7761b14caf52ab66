package io.element.android.x.di

import com.fendetor.appyx.core.modality.BuildContext
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.reflect.KClass

class SessionGraphNodesTest : SessionGraphTest() {
    private fun assertEachFactoryBuildsItsNode(factories: Map<KClass<*>, Any>) {
        for ((nodeClass, factory) in factories) {
            assertEquals(nodeClass, (factory as AssistedNodeFactory<*>).create(BuildContext(), emptyList())::class)
        }
    }

    @Test
    fun `each node factory of the room graph builds its node`() = assertEachFactoryBuildsItsNode(room.nodeFactories())

    @Test
    fun `each node factory of the space graph builds its node, and its troubleshoot set holds eight tests`() {
        val space = (room as SpaceFlowGraph.Factory).create(RustSpaceRoomList())
        assertEachFactoryBuildsItsNode(space.nodeFactories())
        val tests = space.javaClass.getDeclaredMethod("getSetOfNotificationTroubleshootTestProvider")
            .apply { isAccessible = true }.invoke(space) as SetFactory<*>
        assertEquals(8, tests().size)
    }
}
