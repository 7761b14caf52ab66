package io.element.android.features.login.impl.screens.onboarding

class OnBoardingPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [OnBoardingPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
