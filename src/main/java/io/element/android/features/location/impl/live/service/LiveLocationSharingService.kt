/*
 * Each start command that is not a stop puts the service in the foreground. Once per instance, it
 * also registers the listener with every provider except the passive one and starts collecting the
 * coordinator's share list. Each emission of that list rebuilds the end timers on the main-thread
 * handler, and an empty list stops the service. onDestroy undoes the collector, the updates and
 * the timers.
 */
package io.element.android.features.location.impl.live.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import io.element.android.features.location.api.Location
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The service whose fields the app graph fills through inject: in the foreground with its notification while the
 * coordinator holds live shares, it sends each of the device's location fixes to them and stops each one once its time
 * is over; the notification's Stop stops them all.
 */
class LiveLocationSharingService : Service() {
    /**
     * These fields are filled by the graph's inject in onCreate, and reading one earlier throws.
     */
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: Any
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * Lazy, so the main looper is read only once the service has its context.
     */
    private val handler by lazy { Handler(mainLooper) }
    /**
     * Null until the first start, which keeps registration and collection to one time each.
     */
    private var sharingsJob: Job? = null
    private val listener = LocationListener { fix ->
        val location = Location(fix.latitude, fix.longitude, fix.accuracy.takeIf { fix.hasAccuracy() })
        coordinator.sharings.value.forEach { appCoroutineScope.launch(Dispatchers.Unconfined) { it.send(location) } }
    }

    override fun onCreate() {
        super.onCreate()
        (application as ElementXApplication).appGraph.inject(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each share's stop removes it from the coordinator's list, as the manager's start sets it
        // up, so the collector then finds the list empty and stops the service.
        if (intent?.action == ACTION_STOP) {
            coordinator.sharings.value.forEach { appCoroutineScope.launch(Dispatchers.Unconfined) { it.stop() } }
            return START_NOT_STICKY
        }
        val stop = PendingIntent.getService(this, 0, Intent(this, LiveLocationSharingService::class.java).setAction(ACTION_STOP), PendingIntent.FLAG_IMMUTABLE)
        // Runs on every other start command, since a service begun with startForegroundService
        // must call startForeground.
        startForeground(NOTIFICATION_ID, (notificationCreator as PlatformAutofillManagerImpl).createNotification(stop), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        if (sharingsJob == null) {
            val manager = getSystemService(LocationManager::class.java)!!
            // The passive provider hands on the other providers' fixes, which would go to the room twice.
            (manager.allProviders - LocationManager.PASSIVE_PROVIDER).forEach { manager.requestLocationUpdates(it, 0L, 0f, listener, mainLooper) }
            sharingsJob = appCoroutineScope.launch(Dispatchers.Unconfined) {
                // The flow hands over its current list first, so an empty list at start stops the
                // service at once.
                coordinator.sharings.collect { sharings ->
                    handler.removeCallbacksAndMessages(null)
                    // Timers are rebuilt from the whole list each time. A share ending 15 minutes
                    // from now waits 900000 ms, and a past end gives a negative delay, which the
                    // handler runs at once.
                    sharings.forEach { sharing ->
                        handler.postDelayed({ appCoroutineScope.launch(Dispatchers.Unconfined) { sharing.stop() } }, sharing.endsAt - coordinator.clock.epochMillis())
                    }
                    if (sharings.isEmpty()) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }
                }
            }
        }
        // Not sticky, so if the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        sharingsJob?.cancel()
        getSystemService(LocationManager::class.java)!!.removeUpdates(listener)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBind(intent: android.content.Intent): android.os.IBinder? = null

    companion object {
        const val ACTION_STOP = "io.element.android.features.location.impl.live.STOP"
        const val NOTIFICATION_ID = 0x10CA7
    }
}
