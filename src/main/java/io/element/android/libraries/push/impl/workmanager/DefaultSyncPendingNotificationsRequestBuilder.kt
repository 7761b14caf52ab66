package io.element.android.libraries.push.impl.workmanager

class DefaultSyncPendingNotificationsRequestBuilder(vararg val dependencies: Any?) {
    /** Assisted factory of [DefaultSyncPendingNotificationsRequestBuilder]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
