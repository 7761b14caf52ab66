package io.element.android.features.call.impl.ui

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiverHandler

class CallScreenPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds: over the notification action ids, the notifications' action handler. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let { if (it.any { d -> d is NotificationActionIds }) NotificationBroadcastReceiverHandler(*it) else CallScreenPresenter(*it) }
    }

    /** Assisted factory of [CallScreenPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }
}
