package io.element.android.features.preferences.impl.developer

import androidx.compose.runtime.Composer

class DeveloperSettingsPresenter(vararg val dependencies: Any?) {
    /** The developer settings' state (lowered form): the screen shows nothing of its own beyond its entries. */
    fun present(composer: Composer, changed: Int): DeveloperSettingsState = DeveloperSettingsState()

    /** Assisted factory of [DeveloperSettingsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory {
            fun create() = DeveloperSettingsPresenter(delegateFactory)
        }
    }
}
