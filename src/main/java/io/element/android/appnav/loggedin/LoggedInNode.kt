package io.element.android.appnav.loggedin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** The signed-in session's node over its presenter (the dependency): it shows nothing of its own. */
class LoggedInNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    override fun View(modifier: Modifier, composer: Composer, changed: Int) {
        (dependencies[0] as LoggedInPresenter).present(composer, 0)
    }
}
