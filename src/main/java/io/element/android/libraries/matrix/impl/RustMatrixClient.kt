package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientException

/**
 * The Matrix client of one session, with the scope its session work runs in; the SDK client comes first in [dependencies],
 * then the session store.
 */
class RustMatrixClient(
    val sessionId: SessionId,
    val sessionCoroutineScope: CoroutineScope,
    vararg val dependencies: Any?,
) {
    val innerClient get() = dependencies[0] as Client

    /** The room an alias names, empty when no room has it; a failure of the SDK comes back in the Result. */
    suspend fun resolveRoomAlias(roomAlias: String): Result<Optional<ResolvedRoomAlias>> =
        runCatching { Optional.ofNullable(innerClient.resolveRoomAlias(roomAlias)?.let { ResolvedRoomAlias(RoomId(it.roomId), it.servers) }) }

    /** The account's room [roomId], loaded now; null when the account has no room of that id. */
    suspend fun getRoom(roomId: RoomId): RustBaseRoom? = innerClient.rooms().firstNotNullOfOrNull { room ->
        room.roomInfo().takeIf { it.id == roomId.value }?.let { RustBaseRoom(sessionId, roomId, room, it) }
    }

    /**
     * Ends the session on the server (with [ignoreSdkError] a refusal of the SDK is dropped), removes it from the session
     * store and ends its session work.
     */
    suspend fun logout(ignoreSdkError: Boolean) {
        try {
            innerClient.logout()
        } catch (e: ClientException) {
            if (!ignoreSdkError) throw e
        }
        (dependencies[1] as DatabaseSessionStore).removeSession(sessionId)
        sessionCoroutineScope.cancel()
    }
}
