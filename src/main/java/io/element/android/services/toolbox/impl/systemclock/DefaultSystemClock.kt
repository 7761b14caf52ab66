package io.element.android.services.toolbox.impl.systemclock

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.services.toolbox.api.systemclock.SystemClock

/** The device's clock. */
class DefaultSystemClock : SystemClock {
    override fun epochMillis(): Long = System.currentTimeMillis()

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultSystemClock()

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
