// Stand-in for foundation's context menu item (lowered form): one clickable MenuItem node with its label.
package androidx.compose.foundation.contextmenu

import androidx.compose.material3.SliderDelegate
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable

class ContextMenuColors

fun ContextMenuItem(
    label: String, enabled: Boolean, colors: ContextMenuColors, modifier: Modifier,
    leadingIcon: Function3<Any?, Any?, Any?, Any?>, onClick: () -> Unit, composer: Composer, changed: Int,
) = restartable(composer, 1929164740, SliderDelegate(label, enabled, colors, modifier, leadingIcon, onClick, changed)) {
    emitNode(composer, "MenuItem", label, enabled, onClick, modifier)
}
