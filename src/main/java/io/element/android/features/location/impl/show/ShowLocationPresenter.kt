package io.element.android.features.location.impl.show

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.TooltipKtExternalSyntheticLambda0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.location.api.Location
import io.element.android.features.location.impl.common.LocationViews.LOCATION_ZOOM
import io.element.android.features.location.impl.common.permissions.DefaultPermissionsPresenter
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.camera.CameraState
import org.maplibre.nativeffi.geo.LatLng

/**
 * Shows the location that [geoUri] names ("geo:" latitude, longitude, then parameters such as ";u=" its accuracy in meters),
 * and the room's live location shares, the user's own one with its stop.
 */
class ShowLocationPresenter(private val geoUri: String, private val navigateUp: () -> Unit, vararg val dependencies: Any?) {
    private val permissionsPresenter by lazy {
        dependencies.filterIsInstance<DefaultPermissionsPresenter.Factory>().first().create(DefaultPermissionsPresenter.LOCATION)
    }

    val location: Location = parse(geoUri)!!

    /** The map's camera, centred on the location. */
    val cameraState = CameraState(CameraPosition(LatLng(location.lat, location.lon), LOCATION_ZOOM))

    /** The permission, the location, opening it in another app, and the room's live shares as they change (lowered form). */
    fun present(composer: Composer): ShowLocationState {
        val context = composer.consume(LocalContext)
        val room = dependencies.filterIsInstance<JoinedRustRoom>().first()
        val shareManager = dependencies.filterIsInstance<DefaultActiveLiveLocationShareManager>().first()
        val shares = composer.cache(false) { mutableStateOf<Any?>(persistentListOf<LocationShareItem>()) }
        val collect: suspend CoroutineScope.() -> Unit = { shareManager.shares(room).collect { shares.value = it.toImmutableList() } }
        LaunchedEffect(room, collect as Function2<*, *, *>, composer, 0)
        val scope = composer.cache(false) { CoroutineScope(composer.applyCoroutineContext) }
        // The own share shows once its location is known, and may be stopped then.
        val onStopOwnShare = { scope.launch { shareManager.stop(room) }; Unit }.takeIf { TooltipKtExternalSyntheticLambda0(shares, 17)() != null }
        @Suppress("UNCHECKED_CAST")
        return ShowLocationState(permissionsPresenter.present(navigateUp, composer), location, cameraState, shares.value as List<LocationShareItem>, onStopOwnShare) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        /** The location that [geoUri] names, or null for a text that names none (such as "geo:Paris"). */
        fun parse(geoUri: String): Location? = if (!geoUri.startsWith("geo:")) null else runCatching {
            geoUri.removePrefix("geo:").split(';').let { parts ->
                val (lat, lon) = parts[0].split(',').map(String::toDouble)
                Location(lat, lon, parts.drop(1).firstOrNull { it.startsWith("u=") }?.removePrefix("u=")?.toFloat())
            }
        }.getOrNull()
    }

    /** Assisted factory of [ShowLocationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        fun create(geoUri: String, navigateUp: () -> Unit): ShowLocationPresenter

        /**
         * The optimizer filed the presenter's Metro factory under the call screen presenter's factory class, so the
         * dependencies come in the presenter that factory makes.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            override fun create(geoUri: String, navigateUp: () -> Unit) =
                ShowLocationPresenter(geoUri, navigateUp, *((delegateFactory as Provider<*>).invoke() as CallScreenPresenter).dependencies)
        }
    }
}
