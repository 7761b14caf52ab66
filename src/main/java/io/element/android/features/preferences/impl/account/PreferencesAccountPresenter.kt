package io.element.android.features.preferences.impl.account

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService

class PreferencesAccountPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            1 -> DefaultNotificationConversationService(*dependencies())
            else -> PreferencesAccountPresenter(*dependencies())
        }
    }
}
