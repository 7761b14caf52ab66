package io.element.android.libraries.push.impl.push

import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.notificationsettings.RustNotificationSettingsService

class DefaultPushHandler(vararg val dependencies: Any?) {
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
