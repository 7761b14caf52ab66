/*
 * Builds the space's overflow menu items from captured flags, actions and the menu's expanded
 * state. Every item goes through one local helper, so each gets the same group handling and the
 * same click: close the menu, then run the action. Items appear in a fixed order.
 */
package io.element.android.features.space.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.emitNode
import com.belsavo.util.JavaTools
import com.epochat.app.R

/** The space's overflow menu: each item closes the menu and runs its action; the gated ones show only when allowed. */
class SpaceViewLambda41(
    val canUpdateSpaceDetails: Boolean,
    val onUpdateSpaceDetailsClick: () -> Unit,
    val onSettingsClick: () -> Unit,
    val canAddSpaceRoom: Boolean,
    val onAddSpaceRoomClick: () -> Unit,
    val onCreateRoomClick: () -> Unit,
    val onInviteMembersClick: () -> Unit,
    val canLeaveSpace: Boolean,
    val onLeaveSpaceClick: () -> Unit,
    val onBlockedUsersClick: () -> Unit,
    val expanded: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(column: Any?, composer: Any?, changed: Any?) {
        val c = composer as Composer
        // Each item sits in a replace group keyed by its string resource id. A hidden item still
        // leaves a matching empty group, so the items after it keep their positions.
        fun item(label: Int, shown: Boolean, action: () -> Unit) {
            c.startReplaceGroup(label)
            if (shown) emitNode(c, "MenuItem", JavaTools.stringResource(label, c), onClick = { expanded.value = false; action() })
            c.endReplaceGroup()
        }
        item(R.string.screen_space_menu_action_edit_details, canUpdateSpaceDetails, onUpdateSpaceDetailsClick)
        item(R.string.common_settings, true, onSettingsClick)
        // Add existing rooms and Create room share the canAddSpaceRoom flag, so they show or hide
        // together. Settings, Invite and Blocked users pass true and always show.
        item(R.string.action_add_existing_rooms, canAddSpaceRoom, onAddSpaceRoomClick)
        item(R.string.action_create_room, canAddSpaceRoom, onCreateRoomClick)
        item(R.string.action_invite, true, onInviteMembersClick)
        item(R.string.common_blocked_users, true, onBlockedUsersClick)
        item(R.string.action_leave_space, canLeaveSpace, onLeaveSpaceClick)
    }
}
