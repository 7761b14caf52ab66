package io.element.android.features.rolesandpermissions.impl.roles

class ChangeRolesPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [ChangeRolesPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
