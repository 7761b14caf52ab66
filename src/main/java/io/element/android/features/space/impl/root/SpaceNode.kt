package io.element.android.features.space.impl.root

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import coil3.network.okhttp.internal.AwaitHandler
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.spaces.SpaceRoom
import org.maplibre.compose.map.MaplibreMapLambda9

class SpaceNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The space flow's callback, among the plugins. */
    val callback: SpaceFlowNodeResolveCallback1 get() = plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first()

    /** Ends the manage mode while it is on, so that back returns to the space; null while it is off. */
    private var exitManageMode: (() -> Unit)? = null

    override fun handleBackPress(): Boolean = exitManageMode?.invoke() != null

    /**
     * The space screen: the top bar with the space's name and its overflow menu, whose Edit details, Settings, Add
     * existing rooms, Create room (the first, third and fourth for one who may edit the space), Invite, Blocked users and
     * Leave space open their screens in the space's flow, then the space's list (its header, its rooms, which open when
     * clicked, or the empty state, whose Add existing rooms and Create room open theirs). While the space's rooms are
     * managed (a long click on one starts it), the manage mode's top bar shows how many are picked, with its close button
     * and Remove.
     */
    @Suppress("UNCHECKED_CAST")
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1627813042, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = (dependencies[0] as SpacePresenter).present(composer, 0)
            exitManageMode = state.selectedRoomIds?.let { { state.eventSink(SpaceEvents.ExitManageMode) } }
            val flow = callback.outer
            val addRoom = { flow.navigateTo(SpaceFlowNode.NavTarget.AddRoom); Unit }
            val createRoom = { flow.navigateTo(SpaceFlowNode.NavTarget.CreateRoom); Unit }
            emitNode(composer, "Column", modifier = modifier) {
                val selected = state.selectedRoomIds
                if (selected != null) {
                    composer.startReplaceGroup(-1390331542)
                    SpaceViewKt.ManageModeTopBar(
                        selected.size, selected.isNotEmpty(), { state.eventSink(SpaceEvents.ExitManageMode) },
                        { state.eventSink(SpaceEvents.RemoveSelectedRooms) }, Modifier, composer, 0,
                    )
                } else {
                    composer.startReplaceGroup(-1390331541)
                    TextKt.TopAppBar(
                        state.spaceInfo.name ?: state.spaceInfo.roomId, null, null,
                        SpaceViewLambda29(
                            state.canEditSpaceGraph, { flow.navigateTo(SpaceFlowNode.NavTarget.EditDetails) }, { flow.navigateTo(SpaceFlowNode.NavTarget.Settings) },
                            state.canEditSpaceGraph, addRoom, createRoom,
                            { flow.navigateTo(SpaceFlowNode.NavTarget.InviteMembers) }, true,
                            { flow.navigateTo(SpaceFlowNode.NavTarget.Leave) }, { flow.navigateTo(SpaceFlowNode.NavTarget.BlockedUsers) },
                        ),
                        null, null, composer, 0, 0,
                    )
                }
                composer.endReplaceGroup()
                val openRoom = { room: Any? -> AwaitHandler(13, this).invoke(RoomId((room as SpaceRoom).roomId)) }
                LazyColumn(Modifier, MaplibreMapLambda9(state, { _: Any? -> }, addRoom, createRoom, openRoom, 12) as LazyListScope.() -> Unit, composer, 0)
            }
        }
}
