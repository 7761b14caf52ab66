package io.element.android.features.signedout.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class SignedOutNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Metro factory of the binding; a trailing int selects, among the merged bindings, which
     * class it builds from its invoked providers.
     */
    class MetroFactory(vararg val providers: Any?) : Factory<Any?> {
        override fun invoke(): Any? {
            val classId = providers.lastOrNull() as? Int
            val dependencies = providers.filter { it !is Int }.map { if (it is Provider<*>) it.invoke() else it }.toTypedArray()
            return when (classId) {
                else -> error("classId $classId builds no binding here")
            }
        }
    }
}
