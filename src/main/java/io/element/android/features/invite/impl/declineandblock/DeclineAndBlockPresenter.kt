package io.element.android.features.invite.impl.declineandblock

class DeclineAndBlockPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [DeclineAndBlockPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
