package io.element.android.features.verifysession.impl.incoming

class IncomingVerificationPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [IncomingVerificationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
