package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNode
import io.element.android.features.preferences.impl.PreferencesFlowNodeResolveCallback1
import io.element.android.libraries.designsystem.theme.components.IconKt

class PreferencesRootNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The preferences flow's callback, among the plugins. */
    private val callback: PreferencesFlowNodeResolveCallback1 get() = plugins.filterIsInstance<PreferencesFlowNodeResolveCallback1>().first()

    private fun open(navTarget: PreferencesFlowNode.NavTarget) = BundleCompat.push(callback.outer.backstack, navTarget)

    /** The list: "Labs" and "Sign out", each opening its screen in the flow. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) =
        emitNode(composer, "Column", modifier = modifier) {
            IconKt.Button("Labs", { open(PreferencesFlowNode.NavTarget.Labs) }, null, true, null, false, false, null, composer, 0, 0)
            IconKt.Button("Sign out", { open(PreferencesFlowNode.NavTarget.Logout) }, null, true, null, false, false, null, composer, 0, 0)
        }
}
