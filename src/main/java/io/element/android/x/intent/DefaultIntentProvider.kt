package io.element.android.x.intent

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager

class DefaultIntentProvider(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultFetchPushForegroundServiceManager(*dependencies())
            else -> DefaultIntentProvider(*dependencies())
        }
    }
}
