package io.element.android.features.preferences.impl.notifications

import org.gallarel.rustcomponents.sdk.RoomNotificationMode

/**
 * What the notification settings show: the default mode of group chats and of direct chats, and whether mentions of the
 * room and invitations notify, all null until loaded; changing one of the latter goes to [onRoomMentionChange] or
 * [onInvitationsChange].
 */
class NotificationSettingsState(
    val groupChatsMode: RoomNotificationMode?,
    val directChatsMode: RoomNotificationMode?,
    val isRoomMentionEnabled: Boolean?,
    val isInviteForMeEnabled: Boolean?,
    val onRoomMentionChange: (Boolean) -> Unit,
    val onInvitationsChange: (Boolean) -> Unit,
)
