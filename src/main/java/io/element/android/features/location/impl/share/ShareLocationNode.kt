package io.element.android.features.location.impl.share

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** Shares the device's location in the room of the graph that built it; Cancel and Share go up. */
class ShareLocationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter by lazy { dependencies.filterIsInstance<ShareLocationPresenter.Factory>().first().create { navigateUp() } }

    /** The camera of the screen's map. */
    val cameraState get() = presenter.cameraState

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1330254925, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            ShareLocationView(presenter.present(composer), modifier, composer)
        }
}
