package io.element.android.libraries.matrix.api.permalink

import io.element.android.libraries.matrix.api.core.UserId

/** What a link to Matrix names: a room, by its alias or its id (with the servers that know it), or a user. */
sealed interface PermalinkData {
    data class RoomLink(val roomIdOrAlias: String, val viaParameters: List<String>) : PermalinkData

    data class UserLink(val userId: UserId) : PermalinkData
}
