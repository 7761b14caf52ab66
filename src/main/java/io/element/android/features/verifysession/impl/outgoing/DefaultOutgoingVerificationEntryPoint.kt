package io.element.android.features.verifysession.impl.outgoing

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.MergedMetroFactory

class DefaultOutgoingVerificationEntryPoint(vararg val dependencies: Any?) {
    /** The node of the verification of this session from another device, built through the graph of [parentNode]; it goes up when done. */
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<OutgoingVerificationNode>(buildContext)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultOutgoingVerificationEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}