package io.element.android.features.login.impl.screens.classic.loginwithclassic

class LoginWithClassicPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [LoginWithClassicPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
