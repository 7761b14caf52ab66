/*
 * Draws the space settings list as a leaf node inside SpaceSettingsFlowNode. Its middle items push
 * screens on the parent flow's back stack. Leave space goes one level further out, to the space
 * flow, through the callback found among this node's plugins.
 */
package io.element.android.features.space.impl.settings

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.internal.TextFieldImplLambda20
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.SpaceFlowNode
import io.element.android.features.space.impl.SpaceFlowNodeResolveCallback1
import io.element.android.features.space.impl.root.SpaceViewLambda20
import io.element.android.features.space.impl.root.SpaceViewLambda25
import io.element.android.libraries.designsystem.theme.components.IconKt

class SpaceSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * The space's settings: the top bar with its back button, then Security and privacy, People and Roles and
     * permissions (each opens its screen in the settings' flow), and Leave space (opens the leave screen in the space's
     * flow).
     */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) = emitNode(composer, "Column", modifier = modifier) {
        // This node must be a child of SpaceSettingsFlowNode. Any other parent makes this cast
        // throw ClassCastException as soon as the view is drawn.
        val flow = parent as SpaceSettingsFlowNode
        SpaceViewLambda20(25) { navigateUp() }(composer, 0)
        TextFieldImplLambda20(15) { flow.navigateTo(SpaceSettingsFlowNode.NavTarget.SecurityAndPrivacy) }(ColumnScopeInstance.INSTANCE, composer, 0)
        IconKt.ListItem(null, null, null, null, null, false, false, { flow.navigateTo(SpaceSettingsFlowNode.NavTarget.People) }, SpaceViewLambda25(25), composer, 100663296, 127)
        IconKt.ListItem(null, null, null, null, null, false, false, { flow.navigateTo(SpaceSettingsFlowNode.NavTarget.RolesAndPermissions) }, SpaceViewLambda25(26),
            composer, 100663296, 127)
        TextFieldImplLambda20(16) {
            // The callback is looked up only when the item is clicked, and first() throws
            // NoSuchElementException if no such plugin was given. The leave target goes to the
            // outer space flow's navigateTo, not this flow's, so it lands on that flow's back
            // stack.
            plugins.filterIsInstance<SpaceFlowNodeResolveCallback1>().first().outer.navigateTo(SpaceFlowNode.NavTarget.Leave)
        }(ColumnScopeInstance.INSTANCE, composer, 0)
    }
}
