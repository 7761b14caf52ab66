package io.element.android.features.startchat.impl.joinbyaddress

/** What a typed room address resolves to. */
sealed interface RoomAddressState {
    data object Unknown : RoomAddressState

    data class RoomFound(val address: String) : RoomAddressState
}
