package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembershipState
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.gallarel.rustcomponents.sdk.LiveLocationShare
import org.gallarel.rustcomponents.sdk.LiveLocationShareListener
import org.gallarel.rustcomponents.sdk.Membership
import org.gallarel.rustcomponents.sdk.Room
import org.gallarel.rustcomponents.sdk.RoomInfo
import org.gallarel.rustcomponents.sdk.RoomPowerLevels
import org.gallarel.rustcomponents.sdk.UserPowerLevelUpdate
import kotlin.time.Duration

class JoinedRustRoom(vararg val dependencies: Any?) : BaseRoom {
    /** The room as the SDK gives it, among the dependencies. */
    val baseRoom: RustBaseRoom get() = dependencies.filterIsInstance<RustBaseRoom>().first()

    /** The SDK binding's room, which the base room holds. */
    private val innerRoom: Room get() = baseRoom.innerRoom!!

    private var liveTimeline: RustTimeline? = null

    /** The room's live timeline, made on first use. */
    suspend fun liveTimeline(): RustTimeline = liveTimeline ?: RustTimeline(innerRoom.timeline()).also { liveTimeline = it }

    /** The room's name as shown: its display name, else its id. */
    suspend fun displayName(): String = innerRoom.roomInfo().let { it.displayName ?: it.id }

    /** The room's info as the SDK gives it now: name, alias and topic among others. */
    suspend fun roomInfo(): RoomInfo = innerRoom.roomInfo()

    /** The room's members, joined and invited. */
    suspend fun members(): List<RoomMember> = innerRoom.members().map {
        RoomMember(UserId(it.userId), it.displayName, if (it.membership == Membership.INVITED) RoomMembershipState.INVITE else RoomMembershipState.JOIN, it.powerLevel)
    }

    suspend fun setName(name: String): Result<Unit> = runCatching { innerRoom.setName(name) }

    suspend fun setTopic(topic: String): Result<Unit> = runCatching { innerRoom.setTopic(topic) }

    suspend fun inviteUserById(id: UserId): Result<Unit> = runCatching { innerRoom.inviteUserById(id.value) }

    suspend fun kickUser(userId: UserId, reason: String?): Result<Unit> = runCatching { innerRoom.kickUser(userId.value, reason) }

    /** Gives each user its new power level. */
    suspend fun updateUsersRoles(changes: Map<UserId, Long>): Result<Unit> =
        runCatching { innerRoom.updatePowerLevelsForUsers(changes.map { (userId, powerLevel) -> UserPowerLevelUpdate(userId.value, powerLevel) }) }

    /** The power levels that the room's actions take. */
    suspend fun powerLevels(): Result<RoomPowerLevels> = runCatching { innerRoom.getPowerLevels() }

    suspend fun applyPowerLevelChanges(changes: RoomPowerLevels): Result<Unit> = runCatching { innerRoom.applyPowerLevelChanges(changes) }

    suspend fun reportRoom(reason: String?): Result<Unit> = runCatching { innerRoom.reportRoom(reason) }

    /** Starts the user's live location share in the room, for [duration]. */
    suspend fun startLiveLocationShare(duration: Duration): Result<Unit> =
        runCatching { innerRoom.startLiveLocationShare(duration.inWholeMilliseconds.toULong()) }

    /** Sends a location of the user's live share, as a geo URI. */
    suspend fun sendLiveLocation(geoUri: String): Result<Unit> = runCatching { innerRoom.sendLiveLocation(geoUri) }

    suspend fun stopLiveLocationShare(): Result<Unit> = runCatching { innerRoom.stopLiveLocationShare() }

    /** The room's live location shares, at first and after each change; the SDK's listener goes when collecting ends. */
    val liveLocationShares: Flow<List<LiveLocationShare>> get() = callbackFlow {
        val handle = innerRoom.subscribeToLiveLocationShares(object : LiveLocationShareListener {
            override fun call(liveLocationShares: List<LiveLocationShare>) {
                trySend(liveLocationShares)
            }
        })
        awaitClose { handle.destroy() }
    }
}
