/*
 * Defines a Node whose view shows only the fixed text Labs. The plugins go to Node and the extra
 * dependencies are stored, but the view reads neither.
 */
package io.element.android.features.preferences.impl.labs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

class LabsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** A plain title. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) =
        Text_7emL0lc("Labs", modifier, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
}
