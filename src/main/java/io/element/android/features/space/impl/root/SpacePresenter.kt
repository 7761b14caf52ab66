package io.element.android.features.space.impl.root

import android.content.Context
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

class SpacePresenter(vararg val dependencies: Any?) {
    /**
     * Metro factory of two bindings with no selector, told apart by their first argument: over a
     * space room list it makes the space presenter (filed under LoggedInPresenter), over the
     * context the clear-cache use case.
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            when (it.firstOrNull()) {
                is RustSpaceRoomList -> LoggedInPresenter(*it)
                is Context -> DefaultClearCacheUseCase(*it)
                else -> SpacePresenter(*it)
            }
        }
    }
}
