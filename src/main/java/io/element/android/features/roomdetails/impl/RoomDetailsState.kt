package io.element.android.features.roomdetails.impl

/**
 * The room details screen: the room's id, name, alias and topic, how many members it has, and whether the user may edit
 * the room, invite, change roles, and is its only owner (who chooses new owners before leaving), and whether a call is going on in it.
 */
class RoomDetailsState(
    val roomId: String,
    val roomName: String,
    val roomAlias: String?,
    val roomTopic: String?,
    val memberCount: Int,
    val canEdit: Boolean,
    val canInvite: Boolean,
    val canChangeRoles: Boolean,
    val isLastOwner: Boolean,
    val hasOngoingCall: Boolean,
)
