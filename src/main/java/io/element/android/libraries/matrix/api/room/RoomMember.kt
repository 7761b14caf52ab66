package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.UserId

/** A member of a room: who, the name shown, whether joined or only invited, and the power level that makes the role. */
data class RoomMember(val userId: UserId, val displayName: String?, val membership: RoomMembershipState, val powerLevel: Long) {
    /** The role the power level gives: 100 and more an admin, 50 and more a moderator. */
    val role: Role get() = when {
        powerLevel >= Role.ADMIN.powerLevel -> Role.ADMIN
        powerLevel >= Role.MODERATOR.powerLevel -> Role.MODERATOR
        else -> Role.USER
    }

    /** The name shown: the display name, else the user id. */
    val disambiguatedDisplayName: String get() = displayName ?: userId.value

    enum class Role(val powerLevel: Long) { ADMIN(100), MODERATOR(50), USER(0) }
}

/** A member's membership of the room. */
enum class RoomMembershipState { INVITE, JOIN }
