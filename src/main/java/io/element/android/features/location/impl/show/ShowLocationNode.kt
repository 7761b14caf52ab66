package io.element.android.features.location.impl.show

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** Shows the location of a message, handed in as [Inputs] among the plugins; Cancel goes up. */
class ShowLocationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The location message's geo URI, as its body gives it. */
    data class Inputs(val geoUri: String) : Plugin

    private val presenter by lazy {
        dependencies.filterIsInstance<ShowLocationPresenter.Factory>().first().create(plugins.filterIsInstance<Inputs>().first().geoUri) { navigateUp() }
    }

    /** The camera of the screen's map. */
    val cameraState get() = presenter.cameraState

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1068573420, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            ShowLocationView(presenter.present(composer), modifier, composer)
        }
}
