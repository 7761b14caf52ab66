package io.element.android.features.home.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.space.impl.root.SpaceViewLambda32
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.components.avatar.AvatarKt
import io.element.android.libraries.designsystem.components.avatar.AvatarType
import io.element.android.libraries.matrix.ui.components.UserRowKt
import io.element.android.libraries.matrix.ui.model.InviteSender

/** The room list's row composables (lowered form). */
object BannerPaddingKt {
    /**
     * A room row: a joined room's is the clickable scaffold row (through [onClick] with the summary) of its avatar, its
     * name and the icon of a call going on in it; an invite's shows the room's avatar and name, the invite's sender and
     * the Decline and Accept buttons, which send their events to [eventSink].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoomSummaryRow(
        room: RoomListRoomSummary, hideInviteAvatars: Boolean, isInviteSeen: Boolean, onClick: Function1<*, *>,
        modifier: Modifier?, isLastIndex: Boolean, eventSink: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1541066929, `RoomSummaryRowKt$$ExternalSyntheticLambda6`(room, hideInviteAvatars, isInviteSeen, onClick, modifier ?: Modifier, isLastIndex, eventSink, changed, defaults)) {
        val name = room.name ?: room.id
        val avatarData = AvatarData(room.id, room.name)
        if (room.isInvite) {
            emitNode(composer, "RoomSummaryRow", modifier = modifier ?: Modifier) {
                AvatarKt.Avatar_zX9VqPk(avatarData, AvatarType.Room(), null, null, null, hideInviteAvatars, composer, 0, 0)
                InviteNameAndIndicatorRow(0, composer, Modifier, name, !isInviteSeen)
                room.inviteSender?.let { InviteSubtitle(0, composer, Modifier, it, hideInviteAvatars) }
                SpaceViewLambda32(`RoomSummaryRowKt$$ExternalSyntheticLambda9`(eventSink, room, 1) as () -> Unit, `RoomSummaryRowKt$$ExternalSyntheticLambda9`(eventSink, room, 0) as () -> Unit, 0)
                    .invoke(composer, 0)
            }
        } else {
            val content = rememberComposableLambda(-1541066930, true, { _: Any?, c: Composer, _: Int ->
                AvatarKt.Avatar_zX9VqPk(avatarData, AvatarType.Room(), null, null, null, false, c, 0, 0)
                UserRowKt.NameAndIndicatorRow(0, c, Modifier, name, false)
                if (room.hasRoomCall) OnGoingCallIcon_Iv8Zu3U(ElementTheme.getColors(c).textPrimary, true, c, 0)
            }, composer)
            RoomSummaryScaffoldRow(room, onClick, { _: Any? -> }, modifier, false, content, composer, 0, 0)
        }
    }

    /** A clickable row of the summary around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoomSummaryScaffoldRow(
        room: RoomListRoomSummary, onClick: Function1<*, *>, onLongClick: Function1<*, *>, modifier: Modifier?,
        isHighlighted: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 1295462386, RoomSummaryRowRestarts.scaffoldRow(room, onClick, onLongClick, modifier ?: Modifier, isHighlighted, content, changed, defaults)) {
        emitNode(composer, "RoomSummaryRow", onClick = `RoomSummaryRowKt$$ExternalSyntheticLambda9`(onClick, room, 3) as () -> Unit, modifier = modifier ?: Modifier) {
            content.invoke(null, composer, 0)
        }
    }

    /** Who sent the invite. */
    @JvmStatic
    fun InviteSubtitle(changed: Int, composer: Composer, modifier: Modifier?, inviteSender: InviteSender, hideAvatar: Boolean) =
        restartable(composer, -1719402313, `RoomSummaryRowKt$$ExternalSyntheticLambda15`(hideAvatar, inviteSender, modifier ?: Modifier, changed)) {
            UserRowKt.InviteSenderView(0, composer, modifier, inviteSender, hideAvatar)
        }

    /** The invited room's name; [isHighlighted] marks an invite not seen yet. */
    @JvmStatic
    fun InviteNameAndIndicatorRow(changed: Int, composer: Composer, modifier: Modifier?, name: String, isHighlighted: Boolean) =
        restartable(composer, 1434578432, `RoomSummaryRowKt$$ExternalSyntheticLambda18`(name, isHighlighted, modifier ?: Modifier, changed, 0)) {
            emitNode(composer, "Text", name, enabled = isHighlighted, modifier = modifier ?: Modifier)
        }

    /** The icon of a room with a call going on. */
    @JvmStatic
    fun OnGoingCallIcon_Iv8Zu3U(color: Long, isActive: Boolean, composer: Composer, changed: Int) =
        restartable(composer, -1084561937, `RoomSummaryRowKt$$ExternalSyntheticLambda17`(color, isActive, changed)) {
            emitNode(composer, "Icon", "call", enabled = isActive)
        }
}
