/*
 * Shows the developer settings, using a presenter created lazily from the factory in the first
 * dependency. The node passes the presented state to DeveloperSettingsView with an empty extra
 * content slot. It also passes two handlers that push PushHistory and TroubleshootNotifications
 * onto the parent preferences flow's back stack.
 */
package io.element.android.features.preferences.impl.developer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import androidx.core.os.BundleCompat
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.PreferencesFlowNode

class DeveloperSettingsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Lazy, so the presenter is created once, on first use, and reused on every recomposition.
     */
    private val presenter by lazy { (dependencies[0] as DeveloperSettingsPresenter.Factory.Impl).create() }

    /** The extra options of the node's renderer, the no-op one: nothing. */
    private val extraContent = composableLambdaInstance(-1284914313, true) { _: Composer, _: Int -> }

    /**
     * Casts parent to PreferencesFlowNode; under any other parent, a click throws
     * ClassCastException.
     */
    private fun open(navTarget: PreferencesFlowNode.NavTarget) = BundleCompat.push((parent as PreferencesFlowNode).backstack, navTarget)

    /** The settings; the notification category's push history and troubleshooting open in the preferences flow. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1920163938, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            DeveloperSettingsViewKt.DeveloperSettingsView(
                presenter.present(composer, 0), { open(PreferencesFlowNode.NavTarget.PushHistory) },
                { open(PreferencesFlowNode.NavTarget.TroubleshootNotifications) }, modifier, extraContent, composer, 0,
            )
        }
}
