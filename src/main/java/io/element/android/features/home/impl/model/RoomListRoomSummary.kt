package io.element.android.features.home.impl.model

import io.element.android.libraries.matrix.ui.model.InviteSender

/** One row of the room list: the room's id and name, for an invite who sent it, and whether a call is going on in it. */
data class RoomListRoomSummary(
    val id: String,
    val name: String?,
    val isInvite: Boolean = false,
    val inviteSender: InviteSender? = null,
    val hasRoomCall: Boolean = false,
)
