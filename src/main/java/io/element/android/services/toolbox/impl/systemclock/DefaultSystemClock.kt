package io.element.android.services.toolbox.impl.systemclock

import io.element.android.libraries.di.MergedMetroFactory


class DefaultSystemClock(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultSystemClock(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
