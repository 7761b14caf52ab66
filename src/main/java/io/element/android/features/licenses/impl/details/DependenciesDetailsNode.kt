package io.element.android.features.licenses.impl.details

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.list.DependencyLicenseItem
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc

class DependenciesDetailsNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The library whose licences this screen shows. */
    data class Inputs(val license: DependencyLicenseItem) : Plugin

    /** A library's licences: its name and coordinates, then each licence's name and URL. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, 1409273558, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val item = plugins.filterIsInstance<Inputs>().first().license
            emitNode(composer, "DependenciesDetailsView", modifier = modifier) {
                Text_7emL0lc(item.name, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                Text_7emL0lc(item.artifact, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
                item.licenses.forEach { (name, url) -> Text_7emL0lc("$name: $url", null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0) }
            }
        }
}
