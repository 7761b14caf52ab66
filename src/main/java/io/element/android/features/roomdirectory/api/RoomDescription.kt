package io.element.android.features.roomdirectory.api

import io.element.android.libraries.matrix.api.core.RoomId

/** A room as the room directory lists it. */
data class RoomDescription(val roomId: RoomId)
