package io.element.android.features.home.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.belsavo.util.JavaTools
import com.epochat.app.R
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.matrix.ui.components.UserRowKt
import io.element.android.libraries.matrix.ui.model.InviteSender

/** The room list's row composables (lowered form). */
object BannerPaddingKt {
    /**
     * A room row, clicked through [onClick] with the summary; an invite row shows its sender and the Decline and
     * Accept buttons, which send their events to [eventSink].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoomSummaryRow(
        room: RoomListRoomSummary, hideInviteAvatars: Boolean, isInviteSeen: Boolean, onClick: Function1<*, *>,
        modifier: Modifier?, isLastIndex: Boolean, eventSink: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, -1541066929, `RoomSummaryRowKt$$ExternalSyntheticLambda6`(room, hideInviteAvatars, isInviteSeen, onClick, modifier ?: Modifier, isLastIndex, eventSink, changed, defaults)) {
        val name = room.name ?: room.id
        if (room.isInvite) {
            emitNode(composer, "RoomSummaryRow", modifier = modifier ?: Modifier) {
                InviteNameAndIndicatorRow(0, composer, Modifier, name, !isInviteSeen)
                room.inviteSender?.let { InviteSubtitle(0, composer, Modifier, it, hideInviteAvatars) }
                IconKt.TextButton(JavaTools.stringResource(R.string.action_decline, composer), `RoomSummaryRowKt$$ExternalSyntheticLambda9`(eventSink, room, 1), null, true, null, false, false, composer, 0, 0)
                IconKt.TextButton(JavaTools.stringResource(R.string.action_accept, composer), `RoomSummaryRowKt$$ExternalSyntheticLambda9`(eventSink, room, 0), null, true, null, false, false, composer, 0, 0)
            }
        } else {
            emitNode(composer, "RoomSummaryRow", name, onClick = `RoomSummaryRowKt$$ExternalSyntheticLambda9`(onClick, room, 2) as () -> Unit, modifier = modifier ?: Modifier)
        }
    }

    /** A clickable row of the summary around [content]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun RoomSummaryScaffoldRow(
        room: RoomListRoomSummary, onClick: Function1<*, *>, onLongClick: Function1<*, *>, modifier: Modifier?,
        isHighlighted: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = restartable(composer, 1295462386, `RoomSummaryRowKt$$ExternalSyntheticLambda14`(room, onClick, onLongClick, modifier ?: Modifier, isHighlighted, content, changed, defaults)) {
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
