package io.element.android.features.home.impl.roomlist

import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.di.MergedMetroFactory

class RoomListPresenter(vararg val dependencies: Any?) : Presenter<Any?> {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RoomListPresenter(*dependencies())
    }
}
