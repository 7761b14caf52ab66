package io.element.android.x.di

import io.element.android.libraries.di.MergedMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Creates the graph of a logged-in session under the app graph it was made by. */
class DefaultSessionGraphFactory(internal val appGraphImpl: AppGraph.Impl, vararg val dependencies: Any?) {
    fun create(client: RustMatrixClient): AppGraph.Impl.SessionGraphImpl = AppGraph.Impl.SessionGraphImpl(appGraphImpl, client)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = dependencies().let { DefaultSessionGraphFactory(it[0] as AppGraph.Impl, *it.copyOfRange(1, it.size)) }
    }
}
