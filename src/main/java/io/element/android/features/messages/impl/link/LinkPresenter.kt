package io.element.android.features.messages.impl.link

import io.element.android.libraries.di.MergedMetroFactory

class LinkPresenter(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = LinkPresenter(*dependencies())
    }
}
