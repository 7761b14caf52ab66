package io.element.android.libraries.matrix.impl

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.ResolvedRoomAlias
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.room.RustBaseRoom
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.gallarel.rustcomponents.sdk.Client
import org.gallarel.rustcomponents.sdk.ClientException
import org.gallarel.rustcomponents.sdk.CreateRoomParameters
import org.gallarel.rustcomponents.sdk.RoomPreviewInfo
import org.gallarel.rustcomponents.sdk.RoomInfo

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

    /** The session's rooms, invites and spaces as the SDK last listed them; listed again after a join or a leave. */
    val roomInfos = MutableStateFlow<List<RoomInfo>>(emptyList())

    suspend fun refreshRooms() {
        roomInfos.value = innerClient.rooms().map { it.roomInfo() }
    }

    /** Joins [roomId], accepting its invite, or a room of the server that the account has not joined. */
    suspend fun joinRoom(roomId: RoomId): Result<Unit> = runCatching { innerClient.joinRoomById(roomId.value); Unit }.also { refreshRooms() }

    /** Creates a room named [name] (else after the users it invites), a space where [isSpace], a direct chat where [isDirect], which the account joins. */
    suspend fun createRoom(name: String?, invite: List<UserId>, isSpace: Boolean = false, isDirect: Boolean = false): Result<RoomId> =
        runCatching { RoomId(innerClient.createRoom(CreateRoomParameters(name, invite.map { it.value }, isSpace, isDirect))) }.also { refreshRooms() }

    /** Ignores [userId]: their invites go, and they are found no more. */
    suspend fun ignoreUser(userId: UserId): Result<Unit> = runCatching { innerClient.ignoreUser(userId.value) }.also { refreshRooms() }

    /** The users of the server whose id or display name holds [searchTerm], at most [limit]. */
    suspend fun searchUsers(searchTerm: String, limit: Long): Result<List<MatrixUser>> =
        runCatching { innerClient.searchUsers(searchTerm, limit.toULong()).results.map { MatrixUser(UserId(it.userId), it.displayName) } }

    /** The account's user, with its display name where it has one. */
    suspend fun getUserProfile(): Result<MatrixUser> = runCatching { MatrixUser(sessionId, runCatching { innerClient.displayName() }.getOrNull()) }

    /** Names the account [displayName] in its rooms. */
    suspend fun setDisplayName(displayName: String): Result<Unit> = runCatching { innerClient.setDisplayName(displayName) }

    /** What the server shows of [roomId] before it is joined. */
    suspend fun getRoomPreview(roomId: RoomId, serverNames: List<String>): Result<RoomPreviewInfo> =
        runCatching { innerClient.getRoomPreviewFromRoomId(roomId.value, serverNames) }

    /** Leaves [roomId], declining its invite. */
    suspend fun leaveRoom(roomId: RoomId): Result<Unit> = runCatching { sdkRoom(roomId).leave() }.also { refreshRooms() }

    private suspend fun sdkRoom(roomId: RoomId) = innerClient.rooms().first { it.roomInfo().id == roomId.value }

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
