package io.element.android.features.userprofile.impl.root

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.restartable
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.userprofile.impl.UserProfileFlowNode
import io.element.android.features.userprofile.shared.UserProfileViewKt
import io.element.android.libraries.di.NodeMetroFactory

class UserProfileNode(buildContext: BuildContext, plugins: List<Plugin>, vararg val dependencies: Any?) : Node(buildContext, plugins) {
    private val presenter by lazy { (dependencies[2] as UserProfilePresenter.Factory).create(plugins.filterIsInstance<UserProfileFlowNode.Inputs>().first().userId) }

    /** Closes the block or unblock confirmation while it shows, so that back returns to the profile; null while none shows. */
    private var closeDialog: (() -> Unit)? = null

    override fun handleBackPress(): Boolean = closeDialog?.invoke() != null

    /** The profile of the user in the flow's inputs, whose back button goes back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -599431364, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            val state = presenter.present(composer, 0)
            closeDialog = if (state.showConfirmation) { { state.eventSink(UserProfileEvents.Dismiss) } } else null
            UserProfileViewKt.UserProfileView(state, { navigateUp() }, null, modifier, composer)
        }

    /**
     * Metro factory of the binding; the node factories read its providers by name.
     */
    class MetroFactory(
        @JvmField val analyticsService: Provider<*>,
        @JvmField val permalinkBuilder: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
    ) : NodeMetroFactory()
}
