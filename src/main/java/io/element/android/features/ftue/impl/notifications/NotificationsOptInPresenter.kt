package io.element.android.features.ftue.impl.notifications

class NotificationsOptInPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [NotificationsOptInPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
