package io.element.android.features.location.impl.live

import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.location.impl.show.ShowLocationPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlin.time.Duration

/**
 * The session's live location shares, over the client (first), the session's scope, the store of its active shares and the
 * coordinator that keeps them going.
 */
class DefaultActiveLiveLocationShareManager(vararg val dependencies: Any?) {
    private val client get() = dependencies[0] as RustMatrixClient
    private val store get() = dependencies[2] as LiveLocationStore
    private val coordinator get() = dependencies[3] as LiveLocationSharingCoordinator

    /** Shares the device's location live in [room] for [duration]: the room's share starts, and the coordinator sends the fixes until it ends. */
    suspend fun start(room: JoinedRustRoom, duration: Duration): Result<Unit> = room.startLiveLocationShare(duration).onSuccess {
        val roomId = room.baseRoom.roomId.value
        store.activeShares.value[roomId]?.let(coordinator::stop)
        val sharing = LiveLocationSharingCoordinator.Sharing(roomId, coordinator.clock.epochMillis() + duration.inWholeMilliseconds,
            { room.sendLiveLocation(it.toGeoUri()) }) { stop(room) }
        store.activeShares.update { it + (roomId to sharing) }
        coordinator.start(sharing)
    }

    /** Ends the user's live share in [room]. */
    suspend fun stop(room: JoinedRustRoom): Result<Unit> {
        val roomId = room.baseRoom.roomId.value
        store.activeShares.value[roomId]?.let(coordinator::stop)
        store.activeShares.update { it - roomId }
        return room.stopLiveLocationShare()
    }

    /** The room's live shares, with their last locations; the user's own is marked. */
    fun shares(room: JoinedRustRoom): Flow<List<LocationShareItem>> = room.liveLocationShares.map { shares ->
        shares.filter { it.isLive }.map { LocationShareItem(it.userId == client.sessionId.value, it.lastLocation?.let(ShowLocationPresenter::parse), it.userId) }
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultNotificationChannels(*dependencies())
    }
}
