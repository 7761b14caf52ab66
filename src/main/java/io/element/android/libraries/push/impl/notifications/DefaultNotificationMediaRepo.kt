package io.element.android.libraries.push.impl.notifications

class DefaultNotificationMediaRepo(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultNotificationMediaRepo]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
