package io.element.android.features.space.impl.root

import android.content.Context
import androidx.compose.animation.TransformScopeImpl
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

class SpacePresenter(vararg val dependencies: Any?) {
    /**
     * Metro factory of two bindings with no selector, told apart by their first argument: over a
     * space room list it makes the space presenter (filed under LoggedInPresenter), over the
     * context the clear-cache use case, over the client the join-room presenter (a holder of its
     * eight providers).
     */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let {
            when (it.firstOrNull()) {
                is RustSpaceRoomList -> LoggedInPresenter(*it)
                is Context -> DefaultClearCacheUseCase(*it)
                is RustMatrixClient -> with(providers) { TransformScopeImpl(get(0), get(1), get(2), get(3), get(4), get(5), get(6), get(7)) }
                else -> SpacePresenter(*it)
            }
        }
    }
}
