package io.element.android.features.invite.impl.acceptdecline

import coil3.ImageLoader
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom

/** Accepts and declines invites: with the accept-invite holder, whose join-room use case joins, and the decline-invite use case. */
class AcceptDeclineInvitePresenter(vararg val dependencies: Any?) {
    suspend fun acceptInvite(roomId: RoomId) = ((dependencies[0] as ImageLoader.Builder).defaults as DefaultJoinRoom)(roomId)

    suspend fun declineInvite(roomId: RoomId) = (dependencies[1] as DefaultDeclineInvite)(roomId)
}
