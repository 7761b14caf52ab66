package io.element.android.features.home.impl.model

import io.element.android.libraries.matrix.ui.model.InviteSender

/** One row of the room list: the room's id and name, and for an invite, who sent it. */
data class RoomListRoomSummary(
    val id: String,
    val name: String?,
    val isInvite: Boolean = false,
    val inviteSender: InviteSender? = null,
)
