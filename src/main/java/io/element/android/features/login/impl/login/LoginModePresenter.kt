package io.element.android.features.login.impl.login

import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater

class LoginModePresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            3 -> AppDeveloperSettingsPresenter(*dependencies())
            9 -> DefaultPushDataStore(*dependencies())
            11 -> MentionSpanUpdater(*dependencies())
            else -> LoginModePresenter(*dependencies())
        }
    }
}
