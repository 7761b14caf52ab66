package io.element.android.libraries.push.impl.push

import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.history.PushHistoryService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.pushproviders.api.PushData
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.toolbox.api.systemclock.SystemClock

/**
 * Handles the pushes that the push providers receive, over the push data store, the client secret (second), the build meta, the
 * diagnostic push handler (fourth), the push history (fifth), the user push stores, the analytics, the clock (eighth), the work
 * manager scheduler, the sync request builder's factory, the notification result processor and the dispatchers.
 */
class DefaultPushHandler(vararg val dependencies: Any?) {
    /**
     * Finds the session that [pushData]'s client secret names and records the push in the push history; hands the test push to
     * the diagnostic push handler, and queues any other, whose event the fetch worker then resolves and notifies. False when no
     * session has the secret.
     */
    fun handle(pushData: PushData, providerInfo: String): Boolean {
        val userId = (dependencies[1] as DefaultPushClientSecret).getUserIdFromSecret(pushData.clientSecret)
        val isTestPush = pushData.eventId == DefaultTestPush.TEST_EVENT_ID
        (dependencies[4] as PushHistoryService).onPushReceived(
            providerInfo, pushData.eventId, pushData.roomId, userId?.value, hasBeenResolved = false,
            comment = if (userId == null) "No session has this client secret" else if (isTestPush) "Diagnostic push" else null,
        )
        if (userId == null) return false
        if (isTestPush) {
            (dependencies[3] as DiagnosticPushHandler).handlePush()
        } else {
            ((dependencies[4] as PushHistoryService).dependencies[0] as PushDatabaseImpl).pushRequestQueries.insertPushRequest(
                PushRequest((dependencies[7] as SystemClock).epochMillis(), providerInfo, pushData.eventId, pushData.roomId, userId.value, 0, 0),
            )
            (dependencies[8] as DefaultWorkManagerScheduler).submit((dependencies[9] as DefaultSyncPendingNotificationsRequestBuilder.Factory).create(userId).build())
        }
        return true
    }

    /**
     * Metro factory of two bindings with no selector, told apart by their first argument: over the
     * notification settings service it makes the notification settings presenter.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            if (it.firstOrNull() is RustNotificationSettingsService) NotificationSettingsPresenter(*it) else DefaultPushHandler(*it)
        }
    }
}
