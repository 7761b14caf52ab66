package io.element.android.libraries.matrix.api.spaces

/** A room of a space, as the space's room list gives it. */
data class SpaceRoom(val roomId: String, val name: String?)
