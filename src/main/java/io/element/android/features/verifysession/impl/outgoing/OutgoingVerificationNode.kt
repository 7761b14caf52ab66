package io.element.android.features.verifysession.impl.outgoing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.verification.VerificationRequest

/** The verification of this session from another device, or of the user its [Inputs] name; it goes up once verified or cancelled. */
class OutgoingVerificationNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** What is verified, among the plugins (this session where none is given). */
    data class Inputs(val request: VerificationRequest.Outgoing) : Plugin

    private val presenter by lazy {
        (dependencies[0] as OutgoingVerificationPresenter.Factory.Impl).create(plugins.filterIsInstance<Inputs>().firstOrNull()?.request ?: VerificationRequest.Outgoing.CurrentSession)
    }

    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1128420934, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            OutgoingVerificationView(presenter.present(composer, 0), { navigateUp() }, { navigateUp() }, { navigateUp() }, modifier, composer, 0)
        }
}
