package io.element.android.features.preferences.impl.user.editprofile

class EditUserProfilePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [EditUserProfilePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
