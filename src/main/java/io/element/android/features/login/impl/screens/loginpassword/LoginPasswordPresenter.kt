package io.element.android.features.login.impl.screens.loginpassword

class LoginPasswordPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [LoginPasswordPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
