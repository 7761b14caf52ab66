/*
 * Hosts the recovery key setup screen. The presenter comes from the factory in the first
 * dependency. The view shows the key content with a create action, and Done leaves the screen.
 */
package io.element.android.features.securebackup.impl.setup

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.compose.ui.node.restartable
import coil3.util.DrawableUtils
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import org.slf4j.helpers.Util

class SecureBackupSetupNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /**
     * Lazy, so each node builds one presenter on first composition and keeps it afterwards.
     */
    private val presenter by lazy { (dependencies[0] as SecureBackupSetupPresenter.Factory.Impl).create() }

    /** The recovery key, made on request, and Done, which goes back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -1655331209, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            emitNode(composer, "Column", modifier = modifier) {
                // The three empty lambdas make those key-content actions do nothing on this
                // screen.
                DrawableUtils.RecoveryKeyContent(state.recoveryKeyViewState, state.onCreateClick, {}, {}, {}, composer, 0)
                // The trailing Unit keeps the lambda's result Unit whatever navigateUp returns.
                Util.Buttons(ColumnScopeInstance.INSTANCE, state, { navigateUp(); Unit }, composer, 0)
            }
        }
}
