package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.space.impl.root.SpaceViewLambda22
import io.element.android.libraries.designsystem.theme.components.IconKt

/** The room list: its rows, the decline menu when an invite's Decline was clicked; its events go to [eventSink]. */
class RoomListState(
    val rooms: List<RoomListRoomSummary>,
    val declineInviteMenu: DeclineInviteMenu.Shown?,
    val eventSink: (RoomListEvent) -> Unit,
) {
    /** The menu offered to decline an invite. */
    sealed interface DeclineInviteMenu {
        data class Shown(val roomSummary: RoomListRoomSummary) : DeclineInviteMenu
    }

    /** The menu of a room's actions. */
    sealed interface ContextMenu {
        data class Shown(val roomSummary: RoomListRoomSummary) : ContextMenu
    }
}

/** The room list's menus (lowered form). */
object RoomListContextMenuKt {
    /** The decline menu of an invite: Decline, and Decline and block when [canBlock]. */
    @JvmStatic
    fun RoomListDeclineInviteMenu(
        menu: RoomListState.DeclineInviteMenu.Shown, canBlock: Boolean, onDeclineClick: Function1<RoomListState.DeclineInviteMenu.Shown, Unit>,
        onDeclineAndBlockClick: Function1<RoomListState.DeclineInviteMenu.Shown, Unit>, composer: Composer, changed: Int,
    ) = restartable(composer, -1158373245, SpaceViewLambda22(menu, canBlock, onDeclineClick, onDeclineAndBlockClick, changed)) {
        emitNode(composer, "DeclineInviteMenu", menu.roomSummary.name) {
            IconKt.TextButton(JavaTools.stringResource(R.string.action_decline, composer), { onDeclineClick(menu) }, null, true, null, false, false, composer, 0, 0)
            if (canBlock) IconKt.TextButton(JavaTools.stringResource(R.string.action_decline_and_block, composer), { onDeclineAndBlockClick(menu) }, null, true, null, false, false, composer, 0, 0)
        }
    }
}
