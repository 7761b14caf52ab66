package io.element.android.features.home.impl.datasource

import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.libraries.di.MergedMetroFactory

class RoomListDataSource(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultLockScreenService(*dependencies())
    }
}
