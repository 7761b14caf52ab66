package io.element.android.features.verifysession.impl.outgoing

class OutgoingVerificationPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [OutgoingVerificationPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
