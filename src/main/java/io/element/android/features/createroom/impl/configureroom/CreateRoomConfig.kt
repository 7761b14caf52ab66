package io.element.android.features.createroom.impl.configureroom

class CreateRoomConfig(vararg val dependencies: Any?) {
    /** The new room's avatar, once one is chosen. */
    var avatarUri: String? = null
}
