package io.element.android.features.space.impl.root

import io.element.android.libraries.di.MergedMetroFactory

class SpacePresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = SpacePresenter(*dependencies())
    }
}
