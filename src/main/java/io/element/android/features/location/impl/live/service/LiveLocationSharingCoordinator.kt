package io.element.android.features.location.impl.live.service

import android.content.Context
import android.content.Intent
import io.element.android.features.location.api.Location
import io.element.android.services.toolbox.api.systemclock.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Keeps the live location shares of every session going through [LiveLocationSharingService], over the context (first) and the clock. */
class LiveLocationSharingCoordinator(vararg val dependencies: Any?) {
    private val context get() = dependencies[0] as Context
    val clock get() = dependencies[1] as SystemClock

    /** A live share: its room, when it ends (ms since 1970), how a location of the device is sent and how the share stops. */
    class Sharing(val roomId: String, val endsAt: Long, val send: suspend (Location) -> Unit, val stop: suspend () -> Unit)

    /** The shares going on; the service stops once there is none. */
    val sharings = MutableStateFlow<List<Sharing>>(emptyList())

    /** Keeps [sharing] going through the service, which it starts in the foreground. */
    fun start(sharing: Sharing) {
        sharings.update { it + sharing }
        context.startForegroundService(Intent(context, LiveLocationSharingService::class.java))
    }

    fun stop(sharing: Sharing) = sharings.update { it - sharing }
}
