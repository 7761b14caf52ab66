/*
 * Shows the notifications opt-in step of the first run: a prompt with Allow and Not now buttons
 * wired to the presenter's answers. The presenter ends the step through the Callback plugin.
 */
package io.element.android.features.ftue.impl.notifications

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

class NotificationsOptInNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What the opt-in tells the flow above it: the user answered. */
    fun interface Callback : Plugin {
        fun onNotificationsOptInFinished()
    }

    /**
     * Built on first use with the first Callback plugin, so a node without one throws on its first
     * View.
     */
    private val presenter by lazy { (dependencies[0] as NotificationsOptInPresenter.Factory.Impl).create(plugins.filterIsInstance<Callback>().first()) }

    /** The question, Allow and Not now. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1160382375, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // Recomputed on each composition; both answers end the step.
            val state = presenter.present(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                Text_7emL0lc("Allow notifications and never miss a message", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                IconKt.Button("Allow", state.onAllow, null, true, null, false, false, null, composer, 0, 0)
                IconKt.OutlinedButton("Not now", state.onNotNow, null, true, null, false, false, null, composer, 0, 0)
            }
        }
}
