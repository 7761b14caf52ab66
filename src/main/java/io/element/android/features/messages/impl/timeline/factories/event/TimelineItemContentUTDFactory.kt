package io.element.android.features.messages.impl.timeline.factories.event

import io.element.android.libraries.di.MergedMetroFactory

class TimelineItemContentUTDFactory(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = TimelineItemContentUTDFactory(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
            @JvmField val `INSTANCE$1` = MetroFactory(1)
            @JvmField val `INSTANCE$2` = MetroFactory(2)
            @JvmField val `INSTANCE$3` = MetroFactory(3)
        }
    }
}
