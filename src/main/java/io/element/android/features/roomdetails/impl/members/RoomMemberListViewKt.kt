package io.element.android.features.roomdetails.impl.members

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.roommembermoderation.impl.ModerationAction
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.textcomposer.ComposerModeViewKtLambda

/**
 * What the room member list shows: the joined and the invited members, the user's power level and the one removing
 * people takes (none while they load), and the member whose moderation actions show.
 */
class RoomMemberListState(
    val joinedMembers: List<RoomMember>,
    val invitedMembers: List<RoomMember>,
    val ownPowerLevel: Long?,
    val kickPowerLevel: Long?,
    val selectedMember: RoomMember?,
    val eventSink: (RoomMemberListEvent) -> Unit,
) {
    /** A member who may remove people acts on members of a lower power level. */
    fun canModerate(member: RoomMember): Boolean =
        ownPowerLevel != null && kickPowerLevel != null && ownPowerLevel >= kickPowerLevel && ownPowerLevel > member.powerLevel

    /** The actions on the selected member. */
    val moderationActions: List<ModerationAction> get() = if (selectedMember != null) ModerationAction.entries else emptyList()
}

sealed interface RoomMemberListEvent {
    /** Shows the moderation actions on [member]; none hides them. */
    data class SelectMember(val member: RoomMember?) : RoomMemberListEvent

    data class Moderate(val action: ModerationAction, val member: RoomMember) : RoomMemberListEvent
}

/** The screen's composables (lowered form). */
object RoomMemberListViewKt {
    /**
     * The People title, Invite (for a member), then the joined members and the invited ones, one item each: a member a
     * moderator can act on shows its actions, any other opens its details.
     */
    @JvmStatic
    fun RoomMemberListView(state: RoomMemberListState, navigator: RoomMemberListNode, modifier: Modifier, composer: Composer, changed: Int) =
        restartable(composer, -1932411713, ComposerModeViewKtLambda(state, navigator, modifier, changed, 3)) {
            emitNode(composer, "RoomMemberList", modifier = modifier) {
                emitNode(composer, "Title", "People")
                composer.startReplaceGroup(-1932411714)
                if (state.ownPowerLevel != null) emitNode(composer, "Button", "Invite", onClick = navigator::openInviteMembers)
                composer.endReplaceGroup()
                section("Joined", state.joinedMembers, state, navigator, composer)
                section("Invited", state.invitedMembers, state, navigator, composer)
            }
        }

    private fun section(title: String, members: List<RoomMember>, state: RoomMemberListState, navigator: RoomMemberListNode, composer: Composer) {
        composer.startReplaceGroup(title.hashCode())
        if (members.isNotEmpty()) {
            emitNode(composer, "Text", "$title (${members.size})")
            for (member in members) {
                composer.startMovableGroup(-1932411715, member.userId)
                emitNode(composer, "Button", member.disambiguatedDisplayName, onClick = {
                    if (state.canModerate(member)) state.eventSink(RoomMemberListEvent.SelectMember(member)) else navigator.openRoomMemberDetails(member.userId)
                })
                composer.endMovableGroup()
            }
        }
        composer.endReplaceGroup()
    }
}
