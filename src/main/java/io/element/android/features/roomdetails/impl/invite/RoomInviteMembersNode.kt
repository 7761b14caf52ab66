/*
 * Drives the invite screen from an invite presenter built over the joined room. A launched effect
 * leaves the screen once the presenter reports the invites sent. Which way it leaves is decided by
 * the node's plugins, checked at that moment. Dependencies are read by position: index 1 is the
 * renderer, 2 the room and 3 the presenter factory.
 */
package io.element.android.features.roomdetails.impl.invite

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import coil3.network.okhttp.internal.AwaitHandler
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.invitepeople.impl.InvitePeopleEvent
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.space.impl.root.SpaceViewLambda21
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

/**
 * Invites people to the room (or space): the top bar with back and Invite (SpaceViewLambda21 id 4, enabled once someone
 * is selected), the invite renderer, then the users picked; once the invites are sent, the room details flow goes up
 * (AwaitHandler id 12), and elsewhere (a space's flow) the node does.
 */
class RoomInviteMembersNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    val callback: RoomDetailsFlowNodeResolveRoomDetailsCallback1 get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()

    /**
     * Read by position on every access; the cast throws ClassCastException if index 2 holds
     * anything else.
     */
    private val room get() = dependencies[2] as JoinedRustRoom

    /**
     * Created once, on first use, over the room, so later recompositions keep the same presenter
     * and its selection.
     */
    private val presenter by lazy { (dependencies[3] as DefaultInvitePeoplePresenter.Factory).create(room) }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1654981236, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Does nothing while invitesSent is false, so the effect's first run on entering the
            // screen leaves it open.
            val doneOnceSent: suspend CoroutineScope.() -> Unit = {
                if (state.invitesSent) {
                    // Checks the plugins directly rather than using the callback property, whose
                    // first() would throw where no room details callback is present.
                    if (plugins.any { it is RoomDetailsFlowNodeResolveRoomDetailsCallback1 }) AwaitHandler(12, this@RoomInviteMembersNode).invoke(room.baseRoom.roomId) else navigateUp()
                }
            }
            // Keyed on invitesSent, so the effect runs again only when the flag changes, for
            // example from false to true after sending.
            LaunchedEffect(state.invitesSent, doneOnceSent as Function2<*, *, *>, composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // Invite sends SendInvites through the state's event sink and is enabled by
                // canInvite. Back only navigates up, without sending anything.
                TextKt.TopAppBar(
                    "Invite people", null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0) { navigateUp(); Unit },
                    SpaceViewLambda21({ state.eventSink(InvitePeopleEvent.SendInvites) }, state.canInvite, 4), null, null, composer, 0, 0,
                )
                (dependencies[1] as DefaultInvitePeopleRenderer).Render(state, Modifier, composer)
                // Lists each selected user by raw Matrix id string, in the state's order.
                state.selectedUsers.forEach { TextKt.Text_7emL0lc(it.matrixUser.userId.value, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094) }
            }
        }
}
