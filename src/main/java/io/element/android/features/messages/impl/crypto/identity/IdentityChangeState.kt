package io.element.android.features.messages.impl.crypto.identity

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember

/** The room's joined members whose identity, which the account had verified, has changed; [onWithdrawVerification] withdraws its verification of one. */
class IdentityChangeState(val violations: List<RoomMember>, val onWithdrawVerification: (UserId) -> Unit)
