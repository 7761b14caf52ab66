package io.element.android.features.preferences.impl.developer

class DeveloperSettingsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DeveloperSettingsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
