package io.element.android.features.preferences.impl.notifications

import org.gallarel.rustcomponents.sdk.RoomNotificationMode

/** What the notification settings show: the default mode of group chats and of direct chats, null until loaded. */
class NotificationSettingsState(val groupChatsMode: RoomNotificationMode?, val directChatsMode: RoomNotificationMode?)
