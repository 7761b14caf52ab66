package io.element.android.features.location.impl.common.permissions

class DefaultPermissionsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultPermissionsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any? = null) : Factory
    }
}
