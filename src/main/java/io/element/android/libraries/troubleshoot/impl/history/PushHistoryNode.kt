/*
 * A node for the push history screen, whose view shows the presenter's state and leaves the screen
 * on back.
 */
package io.element.android.libraries.troubleshoot.impl.history

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.share.impl.ShareNode

class PushHistoryNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The presenter its factory (the first binding of the node's holder) creates. */
    private val presenter by lazy {
        ((dependencies[0] as ShareNode.MetroFactory).presenterFactory.invoke() as PushHistoryPresenter.Factory.Impl).create()
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -2101545455, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            // The presenter is made on the first view through the first dependency's Metro
            // factory, and gives the state again on each composition; back calls navigateUp.
            PushHistoryViewKt.PushHistoryView(presenter.present(composer, 0), { navigateUp() }, modifier, composer, 0)
        }
}
