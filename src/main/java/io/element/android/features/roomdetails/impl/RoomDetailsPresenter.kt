package io.element.android.features.roomdetails.impl

import io.element.android.libraries.di.MergedMetroFactory

class RoomDetailsPresenter(vararg val dependencies: Any?) {
    /** Assisted factory of [RoomDetailsPresenter]; [Impl] holds the Metro factory it builds from. */
    interface Factory {
        class Impl(val delegateFactory: Any?) : Factory
    }

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RoomDetailsPresenter(*dependencies())
    }
}
