/*
 * Opens the space Garden from the Spaces tab and checks what it lists and which room opens when a
 * child is picked. The shown extension collects the node path from the activity's main node down
 * through each parent's last child, so the test can find the room flow and the messages flow among
 * the nodes on screen.
 */
package io.element.android.features.space.impl

import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.node.ParentNode
import io.element.android.appnav.room.joined.JoinedRoomLoadedFlowNode
import io.element.android.features.messages.impl.MessagesFlowNode
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.x.AppScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpaceFlowNodeTest {
    /** The nodes shown now, from the root down. */
    private val AppScreen.shown get() = generateSequence<Node>(activity.mainNode) { (it as? ParentNode<*>)?.children?.lastOrNull() }.toList()

    @Test
    fun `opening the space shows its two children, and opening a child opens its room`() {
        val screen = AppScreen()
        screen.signIn()
        screen.click("Spaces")
        screen.click("Garden")
        val space = screen.text()
        assertTrue(space, "\"Garden\"" in space && "\"Roses\"" in space && "\"Herbs\"" in space)
        screen.click("Roses")
        // Herbs is gone from the text, so the space list was replaced by the room.
        assertFalse(screen.text().contains("Herbs"))
        // The room comes from the Inputs plugin of the JoinedRoomLoadedFlowNode on the path. Each
        // single() fails if there is no such node or input, or more than one.
        val room = screen.shown.filterIsInstance<JoinedRoomLoadedFlowNode>().single().plugins.filterIsInstance<JoinedRoomLoadedFlowNode.Inputs>().single().room
        assertEquals(RoomId("!roses:example.org"), room.baseRoom.roomId)
        assertTrue(screen.shown.any { it is MessagesFlowNode })
    }
}
