package io.element.android.features.ftue.impl.notifications

import android.Manifest
import android.app.Activity
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider

/** The notifications opt-in's answers: allow or not now; either one ends the step. */
class NotificationsOptInState(val onAllow: () -> Unit, val onNotNow: () -> Unit)

/** The notifications opt-in over the permission state (the third dependency); [dependencies] start with the step's callback. */
class NotificationsOptInPresenter(vararg val dependencies: Any?) {
    private val callback get() = dependencies[0] as NotificationsOptInNode.Callback

    private val permissionStateProvider get() = dependencies[3] as DefaultPermissionStateProvider

    /**
     * The answers (lowered form): allow asks for the permission to post notifications, then the step goes on whatever the
     * user answers; not now goes on. Either one is kept, so the step shows no more.
     */
    fun present(composer: Composer, changed: Int): NotificationsOptInState {
        val activity = composer.consume(LocalContext) as Activity
        fun answered() {
            permissionStateProvider.setPermissionAsked(Manifest.permission.POST_NOTIFICATIONS)
            callback.onNotificationsOptInFinished()
        }
        return NotificationsOptInState({ activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0); answered() }, { answered() })
    }

    /** Assisted factory of [NotificationsOptInPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        /**
         * The Metro factory is the sync orchestrator's in name: its fields give the permissions presenter's factory, the
         * app's coroutine scope, the permission state and the SDK level, in that order.
         */
        class Impl(val delegateFactory: Any?) : Factory {
            fun create(callback: NotificationsOptInNode.Callback): NotificationsOptInPresenter = (delegateFactory as SyncOrchestrator.MetroFactory).let {
                NotificationsOptInPresenter(callback, it.appForegroundStateService(), it.networkMonitor(), it.dispatchers(), it.analyticsService())
            }
        }
    }
}
