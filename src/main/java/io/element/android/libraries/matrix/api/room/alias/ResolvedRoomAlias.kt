package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.RoomId

/** A room alias resolved: the room it names and the servers that know the room. */
data class ResolvedRoomAlias(val roomId: RoomId, val servers: List<String>)
