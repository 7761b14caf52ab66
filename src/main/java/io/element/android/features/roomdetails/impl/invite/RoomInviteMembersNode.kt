package io.element.android.features.roomdetails.impl.invite

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.reportroom.impl.`ReportRoomViewKt$$ExternalSyntheticLambda0`
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNodeResolveRoomDetailsCallback1
import io.element.android.features.space.impl.root.SpaceViewLambda21
import io.element.android.features.space.impl.root.SpaceViewLambda24
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import org.jsoup.select.NodeTraversor

class RoomInviteMembersNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The room details flow's callback, among the plugins. */
    val callback: RoomDetailsFlowNodeResolveRoomDetailsCallback1 get() = plugins.filterIsInstance<RoomDetailsFlowNodeResolveRoomDetailsCallback1>().first()

    private val presenter by lazy { (dependencies[3] as DefaultInvitePeoplePresenter.Factory).create(dependencies[2] as JoinedRustRoom) }

    /**
     * Inviting people: the top bar with its back button and Invite (once someone is picked, it invites them and goes
     * back), the user id field, the confirmation of a user the server doesn't know (Remove or Invite), then the picked users.
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1003419815, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                val invite = SpaceViewLambda21({ state.invite { navigateUp() } }, state.selectedUsers.isNotEmpty(), 4)
                TextKt.TopAppBar(JavaTools.stringResource(R.string.action_invite, composer), null, `ReportRoomViewKt$$ExternalSyntheticLambda0`(0) { navigateUp() },
                    invite, null, null, composer, 0, 0)
                NodeTraversor.TextFieldListItem("User id", state.query, state.onQueryChange, Modifier, 1, 1, KeyboardOptions(), KeyboardActions(), composer, 0)
                composer.startReplaceGroup(-862191522)
                if (state.unknownUserId != null) {
                    emitNode(composer, "Row") { SpaceViewLambda24({ state.onConfirm(false) }, { state.onConfirm(true) }, 2)(RowScopeInstance.INSTANCE, composer, 0) }
                }
                composer.endReplaceGroup()
                state.selectedUsers.forEach { TextKt.Text_7emL0lc(it, null, 0L, null, null, 0, false, 0, 0, null, null, composer, 0, 0, 4094) }
            }
        }
}
