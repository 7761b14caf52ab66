package io.element.android.features.preferences.impl.notifications

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.designsystem.components.preferences.PreferenceSwitch
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import org.gallarel.rustcomponents.sdk.RoomNotificationMode
import org.maplibre.compose.layers.LayerNodeComposeAction

/** The notification settings screen (lowered form): one NotificationSettingsView node, and its content lambdas. */
object NotificationSettingsViewKt {
    /** The troubleshoot item's headline. */
    val `_lambda$_2014588395`: Function2<Any?, Any?, Unit> = { composer, _ ->
        Text_7emL0lc("Troubleshoot notifications", null, 0L, null, null, 0, true, 1, 1, null, null, composer as Composer, 0, 0, 0)
    }

    /** The push history button's icon. */
    val `lambda$413294904`: Function2<Any?, Any?, Unit> = { composer, _ ->
        IconKt.Icon_ww6aTOc_2(ImageVector("ic_compound_history"), "Push history", null, 0L, composer as Composer, 0, 0)
    }

    /**
     * The default mode of group chats and of direct chats, each opening its edit screen through [onEditDefaultClick] (given
     * whether it is the direct chats' one), the switches of room mentions and invitations once loaded, the troubleshoot item
     * and the push history button.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun NotificationSettingsView(
        state: NotificationSettingsState, onEditDefaultClick: Function1<*, *>, onTroubleshootClick: Function0<*>, onPushHistoryClick: Function0<*>,
        modifier: Modifier, composer: Composer, changed: Int,
    ) = restartable(composer, -1921329346, LayerNodeComposeAction(state, onEditDefaultClick, onTroubleshootClick, onPushHistoryClick, modifier, changed, 12)) {
        val onEditDefault = onEditDefaultClick as (Boolean) -> Any?
        emitNode(composer, "NotificationSettingsView", modifier = modifier) {
            emitNode(composer, "ListItem", "Group chats: ${label(state.groupChatsMode)}", onClick = { onEditDefault(false); Unit })
            emitNode(composer, "ListItem", "Direct chats: ${label(state.directChatsMode)}", onClick = { onEditDefault(true); Unit })
            composer.startReplaceGroup(if (state.isRoomMentionEnabled == null) 0 else 1)
            state.isRoomMentionEnabled?.let { PreferenceSwitch("Mentions of the room", it, state.onRoomMentionChange, Modifier, null, true, null, composer, 0, 0) }
            state.isInviteForMeEnabled?.let { PreferenceSwitch("Invitations", it, state.onInvitationsChange, Modifier, null, true, null, composer, 0, 0) }
            composer.endReplaceGroup()
            TextFieldImplLambda20(8, onTroubleshootClick).invoke(ColumnScopeInstance.INSTANCE, composer, 0)
            TextFieldImplLambda20(9, onPushHistoryClick).invoke(null, composer, 0)
        }
    }

    private fun label(mode: RoomNotificationMode?) = when (mode) {
        RoomNotificationMode.ALL_MESSAGES -> "All messages"
        RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY -> "Mentions and keywords only"
        RoomNotificationMode.MUTE -> "Mute"
        null -> "…"
    }
}
