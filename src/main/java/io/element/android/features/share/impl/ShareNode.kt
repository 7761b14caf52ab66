package io.element.android.features.share.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.libraries.di.NodeMetroFactory

class ShareNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The presenter of the share, among the dependencies. */
    val presenter: SharePresenter get() = dependencies.filterIsInstance<SharePresenter>().first()

    /** The screens this flow navigates between. */
    sealed interface NavTarget

    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val roomSelectEntryPoint: Provider<*>,
    ) : NodeMetroFactory()
}
