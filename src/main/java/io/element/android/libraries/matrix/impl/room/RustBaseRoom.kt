package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo

/**
 * A room of the session as the SDK gives it, whatever the user's membership: whose session, which room, the SDK's room
 * and its info as it was when the room was loaded (none for a room made without them).
 */
class RustBaseRoom(val sessionId: SessionId, val roomId: RoomId, val innerRoom: Room? = null, val roomInfo: RoomInfo? = null) {
    /** Where the room's own work runs, apart from any screen. */
    val roomCoroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
}
