package io.element.android.features.poll.impl.create

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/** The poll form, of a new poll unless its inputs name one to edit; once the poll is sent it goes back. */
class CreatePollNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    data class Inputs(val mode: CreatePollPresenter.CreatePollMode) : Plugin

    private val presenter by lazy {
        val mode = plugins.filterIsInstance<Inputs>().firstOrNull()?.mode ?: CreatePollPresenter.CreatePollMode.NewPoll
        dependencies.filterIsInstance<CreatePollPresenter.Factory>().first().create({ navigateUp() }, mode)
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1587120356, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            CreatePollView(presenter.present(composer, 0), modifier, composer)
        }
}
