package io.element.android.libraries.troubleshoot.impl

class TroubleshootNotificationsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [TroubleshootNotificationsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
