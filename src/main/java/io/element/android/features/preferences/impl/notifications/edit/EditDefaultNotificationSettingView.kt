package io.element.android.features.preferences.impl.notifications.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import io.element.android.libraries.matrix.api.core.RoomId
import org.gallarel.rustcomponents.sdk.RoomNotificationMode

/** What the default mode's editor shows: the current default (null while it loads) and the rooms whose own mode differs, by id and name; [onModePick] sets the default. */
class EditDefaultNotificationSettingState(
    val isOneToOne: Boolean,
    val mode: RoomNotificationMode?,
    val roomsWithUserDefinedMode: List<Triple<RoomId, String, RoomNotificationMode>>,
    val onModePick: (RoomNotificationMode) -> Unit,
)

private val labels = mapOf(RoomNotificationMode.ALL_MESSAGES to "All messages", RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY to "Mentions and keywords only", RoomNotificationMode.MUTE to "Mute")

/**
 * The title with back, a check box per mode offered (the current one checked), and the rooms with a mode of their own, each
 * opening through [onRoomClick] (lowered form).
 */
fun EditDefaultNotificationSettingView(
    state: EditDefaultNotificationSettingState, onBackClick: Function0<Unit>, onRoomClick: Function1<RoomId, *>, modifier: Modifier, composer: Composer, changed: Int,
): Unit =
    restartable(composer, -1543024193, { c: Composer, _: Int -> EditDefaultNotificationSettingView(state, onBackClick, onRoomClick, modifier, c, changed or 1) }) {
        emitNode(composer, "EditDefaultNotificationSetting", modifier = modifier) {
            emitNode(composer, "Title", if (state.isOneToOne) "Direct chats" else "Group chats")
            emitNode(composer, "BackButton", "back", onClick = onBackClick)
            for (mode in listOf(RoomNotificationMode.ALL_MESSAGES, RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY)) {
                emitNode(composer, "Checkbox", labels.getValue(mode), onClick = { state.onModePick(mode) }, checked = state.mode == mode)
            }
            composer.startReplaceGroup(state.roomsWithUserDefinedMode.size)
            if (state.roomsWithUserDefinedMode.isNotEmpty()) emitNode(composer, "Text", "Rooms with a setting of their own")
            for ((roomId, name, mode) in state.roomsWithUserDefinedMode) emitNode(composer, "Text", "$name: ${labels.getValue(mode)}", onClick = { onRoomClick(roomId) })
            composer.endReplaceGroup()
        }
    }
