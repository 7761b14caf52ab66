package io.element.android.libraries.oauth.impl

import io.element.android.libraries.di.MergedMetroFactory

class DefaultOAuthActionFlow(vararg val dependencies: Any?) {
    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultOAuthActionFlow(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}
