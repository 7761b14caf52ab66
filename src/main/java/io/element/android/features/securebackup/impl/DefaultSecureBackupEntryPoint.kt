package io.element.android.features.securebackup.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.di.MergedMetroFactory

class DefaultSecureBackupEntryPoint(vararg val dependencies: Any?) {
    /** The node of the recovery key entry, built through the graph of [parentNode]; it goes up when done. */
    fun createNode(parentNode: Node, buildContext: BuildContext): Node = parentNode.createNode<SecureBackupEnterRecoveryKeyNode>(buildContext)

    /** Metro factory of the binding; see [MergedMetroFactory] for how it selects what it builds. */
    class MetroFactory(vararg providers: Any?) : MergedMetroFactory(*providers) {
        override fun invoke(): Any? = DefaultSecureBackupEntryPoint(*dependencies())

        companion object {
            @JvmField val INSTANCE = MetroFactory()
        }
    }
}