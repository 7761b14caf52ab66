package io.element.android.features.location.impl.live

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels

class DefaultActiveLiveLocationShareManager(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultNotificationChannels(*dependencies())
    }
}
