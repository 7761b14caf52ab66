package io.element.android.features.logout.impl

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode
import androidx.lifecycle.coroutineScope
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.Text_7emL0lc
import io.element.android.libraries.di.NodeMetroFactory
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.launch

class LogoutNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    /** The session's client, the first dependency of the node's presenter. */
    private val client get() = (dependencies[0] as RootPresenter).dependencies[0] as RustMatrixClient

    /** The account, and "Sign out", which signs its client out (a refusal of the SDK is dropped). */
    override fun View(modifier: Modifier, composer: Composer, changed: Int) =
        emitNode(composer, "Column", modifier = modifier) {
            Text_7emL0lc(client.sessionId.value, null, 0L, null, null, 0, true, 1, 1, null, null, composer, 0, 0, 0)
            IconKt.Button("Sign out", { lifecycle.coroutineScope.launch { client.logout(true) } }, null, true, null, false, false, null,
                composer, 0, 0)
        }

    /** Metro factory of the node's dependencies; its node factory reads them by name. */
    class MetroFactory(
        @JvmField val presenter: Any?,
    ) : NodeMetroFactory()
}
