/*
 * Events that a room list sends to its presenter: accepting an invite, showing or hiding the
 * decline menu, and declining an invite. Every event except hiding carries the row's summary.
 */
package io.element.android.features.home.impl.roomlist

import io.element.android.features.home.impl.model.RoomListRoomSummary

/** What the room list asks its presenter to do. */
interface RoomListEvent

data class `RoomListEvent$AcceptInvite`(val roomListRoomSummary: RoomListRoomSummary) : RoomListEvent

data class `RoomListEvent$ShowDeclineInviteMenu`(val roomListRoomSummary: RoomListRoomSummary) : RoomListEvent

data class `RoomListEvent$DeclineInvite`(val roomListRoomSummary: RoomListRoomSummary) : RoomListEvent

data object `RoomListEvent$HideDeclineInviteMenu` : RoomListEvent
