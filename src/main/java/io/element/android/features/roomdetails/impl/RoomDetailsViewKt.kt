package io.element.android.features.roomdetails.impl

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode.NavTarget
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.libraries.designsystem.atomic.atoms.CopiableTextAtomKt
import io.element.android.libraries.matrix.api.notification.CallIntent

/** The room details screen and its items (lowered form). */
object RoomDetailsViewKt {
    /**
     * The room's name, its alias (else its id) to copy and its topic, the video and audio call (which join the room's call
     * when one is going on), then its items: Edit (for a moderator or admin),
     * People, Invite people (for a member), Notifications, Media and files, Polls, Roles and permissions (for an admin),
     * Report room and Leave room, which asks its only owner for new owners first.
     */
    @JvmStatic
    fun RoomDetailsView(state: RoomDetailsState, navigate: (NavTarget) -> Unit, onJoinCall: (CallIntent) -> Unit, onLeaveRoom: () -> Unit, modifier: Modifier, composer: Composer) =
        emitNode(composer, "RoomDetails", modifier = modifier) {
            emitNode(composer, "Title", state.roomName)
            CopiableTextAtomKt.CopiableTextAtom(0, composer, Modifier, state.roomAlias ?: state.roomId, true)
            composer.startReplaceGroup(-1346171432)
            state.roomTopic?.let { emitNode(composer, "Text", it) }
            emitNode(composer, "Button", if (state.hasOngoingCall) "Join video call" else "Video call", onClick = { onJoinCall(CallIntent.VIDEO) })
            emitNode(composer, "Button", if (state.hasOngoingCall) "Join audio call" else "Audio call", onClick = { onJoinCall(CallIntent.AUDIO) })
            if (state.canEdit) emitNode(composer, "Button", "Edit", onClick = { navigate(NavTarget.RoomDetailsEdit) })
            composer.endReplaceGroup()
            emitNode(composer, "Button", "People (${state.memberCount})", onClick = { navigate(NavTarget.RoomMemberList) })
            composer.startReplaceGroup(-1346171433)
            if (state.canInvite) TextFieldImplLambda20(12, { navigate(NavTarget.InviteMembers) }).invoke(ColumnScopeInstance.INSTANCE, composer, 0)
            composer.endReplaceGroup()
            emitNode(composer, "Button", "Notifications", onClick = { navigate(NavTarget.RoomNotificationSettings) })
            MediaGalleryItem({ navigate(NavTarget.MediaGallery) }, composer, 0)
            PollsItem({ navigate(NavTarget.PollHistory) }, composer, 0)
            composer.startReplaceGroup(-1346171434)
            if (state.canChangeRoles) emitNode(composer, "Button", "Roles and permissions", onClick = { navigate(NavTarget.RolesAndPermissions) })
            composer.endReplaceGroup()
            emitNode(composer, "Button", "Report room", onClick = { navigate(NavTarget.ReportRoom) })
            emitNode(composer, "Button", "Leave room", onClick = onLeaveRoom)
        }

    @JvmStatic
    fun MediaGalleryItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1690531524, SpaceViewLambda20(6, onClick)) { emitNode(composer, "MediaGalleryItem", "Media and files", onClick = onClick) }

    @JvmStatic
    fun PollsItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, -1258112372, SpaceViewLambda20(7, onClick)) { emitNode(composer, "PollsItem", "Polls", onClick = onClick) }

    @JvmStatic
    fun InviteItem(onClick: Function0<Unit>, composer: Composer, changed: Int) =
        restartable(composer, 1134226014, SpaceViewLambda20(8, onClick)) { emitNode(composer, "InviteItem", "Invite people", onClick = onClick) }
}

/** A click that runs both callbacks, first then second. */
class RoomDetailsNodeView16Callback(val first: Function0<Unit>, val second: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        first()
        second()
    }
}
