package io.element.android.features.location.impl.show

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ShowLocationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The location message's geo URI, as its body gives it. */
    data class Inputs(val geoUri: String) : Plugin
}
