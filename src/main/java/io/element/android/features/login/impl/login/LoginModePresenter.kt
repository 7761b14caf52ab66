package io.element.android.features.login.impl.login

import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.di.ModuleNameRetriever
import io.element.android.libraries.push.impl.store.DefaultPushDataStore
import io.element.android.libraries.push.impl.troubleshoot.NotificationPermissionTest
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import kotlinx.coroutines.flow.MutableStateFlow

class LoginModePresenter(vararg val dependencies: Any?) {
    /** The first dependency; the forward reads it as the session's scope. */
    val authenticationService: Any? get() = dependencies[0]

    /** The second dependency; the forward reads it as the id of the event it forwards. */
    val localNetworkPermissionGate: Any? get() = dependencies[1]

    /** The rooms the forward went to, once it has. */
    val forwardingActionState = MutableStateFlow<AsyncData<List<*>>>(AsyncData.Uninitialized)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            3 -> AppDeveloperSettingsPresenter(*dependencies())
            6 -> ModuleNameRetriever.Cache(*dependencies())
            7 -> NotificationPermissionTest(*dependencies())
            9 -> DefaultPushDataStore(*dependencies())
            11 -> MentionSpanUpdater(*dependencies())
            else -> LoginModePresenter(*dependencies())
        }
    }
}
