package io.element.android.x.intent

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService

class DefaultIntentProvider(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = when (classId) {
            2 -> DefaultFetchPushForegroundServiceManager(*dependencies())
            9 -> DefaultAppForegroundStateService(*dependencies())
            else -> DefaultIntentProvider(*dependencies())
        }
    }
}
