package io.element.android.features.home.impl.filters

import io.element.android.libraries.di.MergedMetroFactory

class RoomListFiltersPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = RoomListFiltersPresenter(*dependencies())
    }
}
