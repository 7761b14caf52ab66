package io.element.android.features.userprofile.impl.root

class UserProfilePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [UserProfilePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
