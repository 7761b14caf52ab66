package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.di.MergedMetroFactory


class DefaultPermalinkParser(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultPermalinkParser(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
