package io.element.android.features.preferences.impl.developer

class DeveloperSettingsState(vararg val dependencies: Any?) {
    /** Where the screen's events go: the function among the dependencies. */
    @Suppress("UNCHECKED_CAST")
    val eventSink: (DeveloperSettingsEvent) -> Unit get() = dependencies.filterIsInstance<Function1<*, *>>().first() as (DeveloperSettingsEvent) -> Unit
}
