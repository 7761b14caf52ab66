package io.element.android.features.location.impl.share

import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.compose.material3.TooltipKtExternalSyntheticLambda0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import dev.zacsweers.metro.Provider
import io.element.android.features.location.api.Location
import io.element.android.features.location.impl.common.LocationViews.LOCATION_ZOOM
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter
import io.element.android.features.location.impl.common.userlocation.DefaultUserLocationStateFactory
import io.element.android.features.location.impl.common.userlocation.UserLocationState
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.maplibre.nativeffi.geo.LatLng
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * Shares the device's location in the room: once the location permission is granted, the map shows where the device is, as
 * its fixes come; or shares it live for one of [LIVE_DURATIONS], unless the room's live share is going on.
 */
class ShareLocationPresenter(private val navigateUp: () -> Unit, vararg val dependencies: Any?) {
    private val room get() = dependencies.filterIsInstance<JoinedRustRoom>().first()
    private val userLocationStateFactory get() = dependencies.filterIsInstance<DefaultUserLocationStateFactory>().first()
    private val shareManager get() = dependencies.filterIsInstance<DefaultActiveLiveLocationShareManager>().first()
    private val permissionsPresenter by lazy {
        dependencies.filterIsInstance<DefaultPermissionsPresenter.Factory>().first().create(DefaultPermissionsPresenter.LOCATION)
    }

    /** The map's camera, moved to the device's location once it is known. */
    val cameraState = CameraState()

    /** The permission, the device's location and Share, which sends it to the room's timeline and leaves (lowered form). */
    fun present(composer: Composer): ShareLocationState {
        val context = composer.consume(LocalContext)
        val permissions = permissionsPresenter.present(navigateUp, composer)
        val userLocationState = composer.cache(false) { mutableStateOf<Any?>(UserLocationState(null)) }
        val locate: suspend CoroutineScope.() -> Unit = {
            if (permissions.permissionGranted) {
                val manager = context.getSystemService(LocationManager::class.java)!!
                callbackFlow {
                    val listener = LocationListener { trySend(Unit) }
                    trySend(Unit)
                    manager.allProviders.forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, Looper.getMainLooper()) }
                    awaitClose { manager.removeUpdates(listener) }
                }.collect {
                    val found = userLocationStateFactory.create(context)
                    if ((userLocationState.value as UserLocationState).location == null) {
                        found.location?.position?.position?.let { cameraState.positionState.value = CameraPosition(LatLng(it.latitude, it.longitude), LOCATION_ZOOM) }
                    }
                    userLocationState.value = found
                }
            }
        }
        LaunchedEffect(permissions.permissionGranted, locate as Function2<*, *, *>, composer, 0)
        val location = (TooltipKtExternalSyntheticLambda0(userLocationState, 16)() as org.maplibre.compose.location.Location?)?.position
            ?.let { Location(it.position.latitude, it.position.longitude, it.accuracy?.valueInMeters?.toFloat()) }
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        val formatter = dependencies.filterIsInstance<DefaultDurationFormatter>().first()
        val sharingLive = room.baseRoom.roomId.value in dependencies.filterIsInstance<LiveLocationStore>().first().activeShares.value
        val liveShares = if (sharingLive) emptyList() else LIVE_DURATIONS.map { duration ->
            "Share live for ${formatter.format(duration)}" to { scope.launch { shareManager.start(room, duration).onSuccess { navigateUp() } }; Unit }
        }
        return ShareLocationState(permissions, location, cameraState, liveShares) {
            if (location != null) {
                scope.launch {
                    room.liveTimeline().sendMessage(location.toGeoUri())
                    navigateUp()
                }
            }
        }
    }

    companion object {
        /** How long the location may be shared live. */
        val LIVE_DURATIONS = listOf(15.minutes, 1.hours, 8.hours)
    }

    /** Assisted factory of [ShareLocationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(navigateUp: () -> Unit): ShareLocationPresenter

        /**
         * The optimizer filed the presenter's Metro factory under the room details presenter's factory class, so
         * the dependencies come in the presenter that factory makes.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(navigateUp: () -> Unit) =
                ShareLocationPresenter(navigateUp, *((delegateFactory as Provider<*>).invoke() as RoomDetailsPresenter).dependencies)
        }
    }
}
