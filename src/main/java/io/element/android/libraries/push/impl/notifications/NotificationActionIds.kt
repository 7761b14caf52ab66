package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.core.meta.BuildMeta

/** The actions of the notifications, which the notification broadcast receiver handles, named within the app (the build meta's). */
class NotificationActionIds(vararg val dependencies: Any?) {
    private val prefix get() = (dependencies[0] as BuildMeta).applicationId + ".NotificationActions."
    val markRoomRead get() = prefix + "MARK_ROOM_READ"
    val quickReply get() = prefix + "QUICK_REPLY"
    val acceptInvite get() = prefix + "ACCEPT_INVITE"
    val rejectInvite get() = prefix + "REJECT_INVITE"
    val dismissRoom get() = prefix + "DISMISS_ROOM"
    val dismissInvite get() = prefix + "DISMISS_INVITE"
}
