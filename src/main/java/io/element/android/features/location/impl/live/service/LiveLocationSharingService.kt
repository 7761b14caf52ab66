package io.element.android.features.location.impl.live.service

import android.app.Service
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** The service whose fields the app graph fills through inject. */
class LiveLocationSharingService : Service() {
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: Any
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var appCoroutineScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        (application as ElementXApplication).appGraph.inject(this)
    }

    override fun onBind(intent: android.content.Intent): android.os.IBinder? = null
}
