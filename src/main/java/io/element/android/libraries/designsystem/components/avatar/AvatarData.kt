package io.element.android.libraries.designsystem.components.avatar

/** What an avatar shows: the picture at [url], or else [name] or [id]. */
class AvatarData(val id: String, val name: String?, val url: String? = null)

/** The shape an avatar takes: a room's or a space's. */
sealed class AvatarType {
    class Room : AvatarType()
    class Space : AvatarType()
}
