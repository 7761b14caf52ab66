package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A room of the session as the SDK gives it, whatever the user's membership: whose session, and which room. */
class RustBaseRoom(val sessionId: SessionId, val roomId: RoomId) {
    /** Where the room's own work runs, apart from any screen. */
    val roomCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
}
