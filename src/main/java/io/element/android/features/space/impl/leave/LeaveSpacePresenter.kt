package io.element.android.features.space.impl.leave

class LeaveSpacePresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [LeaveSpacePresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any? = null) : Factory
    }
}
