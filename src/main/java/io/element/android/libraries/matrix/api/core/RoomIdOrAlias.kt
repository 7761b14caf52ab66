package io.element.android.libraries.matrix.api.core

/** A room named by its id or by an alias. */
sealed interface RoomIdOrAlias {
    data class Id(val roomId: String) : RoomIdOrAlias

    data class Alias(val alias: String) : RoomIdOrAlias
}
