package io.element.android.features.signedout.impl

class SignedOutPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [SignedOutPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
