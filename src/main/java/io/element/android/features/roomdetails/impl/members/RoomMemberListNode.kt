/*
 * Shows the member list and the moderation sheet, both fed by one RoomMemberListPresenter state.
 * Navigation goes to the room details flow: member details through the callback's
 * openRoomMemberDetails, and the invite screen by pushing onto the flow's back stack. While a
 * member is selected, View publishes a closer that handleBackPress uses to deselect the member
 * instead of leaving the screen.
 */
package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import org.maplibre.compose.map.MapInputPan1

/** The room's members; a moderator's click on a member shows the moderation actions on it, any other its details. */
class RoomMemberListNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    private val callback get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()

    /**
     * Wraps the presenter at dependencies index 0, built on first use and kept for the node's
     * life.
     */
    private val presenter by lazy { RoomMemberListPresenter(dependencies[0] as PollHistoryPresenter) }

    /** Opens the member's details, through the flow callback's reference (MapInputPan1 id 7). */
    fun openRoomMemberDetails(userId: UserId) {
        // A bound reference to the callback's openRoomMemberDetails, built anew on each call and
        // invoked at once with the user id.
        MapInputPan1(1, callback, RoomDetailsFlowNodeResolveRoomDetailsCallback1::class.java, "openRoomMemberDetails", "openRoomMemberDetails(Lio/element/android/libraries/matrix/api/core/UserId;)V", 0, 7)
            .invoke(userId)
    }

    /**
     * Pushes onto the flow's back stack, so back from the invite screen returns to this list.
     */
    fun openInviteMembers() = BundleCompat.push(callback.outer.backstack, RoomDetailsFlowNode.NavTarget.InviteMembers)

    /** Closes the member actions sheet while it shows, so that back returns to the list; null while none shows. */
    private var closeSheet: (() -> Unit)? = null

    /**
     * invoke returns Unit, so the result is true whenever a closer is set: back deselects the
     * member and is consumed. With no selection it returns false.
     */
    override fun handleBackPress(): Boolean = closeSheet?.invoke() != null

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1020813052, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            // Rebuilt on each recomposition, so it follows the current selection; after
            // deselecting, the next pass sets it back to null.
            closeSheet = state.selectedMember?.let { { state.eventSink(RoomMemberListEvent.SelectMember(null)) } }
            emitNode(composer, "Column", modifier = modifier) {
                // Passes the node itself as navigator, so list clicks call openRoomMemberDetails
                // and openInviteMembers here.
                RoomMemberListViewKt.RoomMemberListView(state, this, Modifier, composer, 0)
                // moderationActions is empty while no member is selected, so the Moderate
                // callback's selected!! only runs with a member.
                val selected = state.selectedMember
                (dependencies[2] as DefaultRoomMemberModerationRenderer).Render(
                    selected?.let { MatrixUser(it.userId, it.displayName) }, state.moderationActions,
                    { action, _ -> state.eventSink(RoomMemberListEvent.Moderate(action, selected!!)) },
                    { state.eventSink(RoomMemberListEvent.SelectMember(null)) },
                    { openRoomMemberDetails(it.userId) },
                    composer,
                )
            }
        }
}
