package io.element.android.libraries.architecture

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** Creates a node of one kind from its build context and plugins. */
interface AssistedNodeFactory<N : Node> {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): N
}
