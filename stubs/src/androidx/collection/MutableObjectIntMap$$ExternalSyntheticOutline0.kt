// Stand-in for an optimizer outline placed under androidx.collection's name: sets a layout node's composite key hash through the updater.
package androidx.collection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode

object `MutableObjectIntMap$$ExternalSyntheticOutline0` {
    @JvmStatic
    fun m(keyHash: Int, composer: Composer, setKeyHash: (ComposeUiNode, Any?) -> Unit, updaterComposer: Composer) =
        Updater<ComposeUiNode>(updaterComposer).set(keyHash, setKeyHash)
}
