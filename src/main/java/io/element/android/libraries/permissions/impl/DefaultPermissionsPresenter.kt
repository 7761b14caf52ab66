package io.element.android.libraries.permissions.impl

class DefaultPermissionsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultPermissionsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
