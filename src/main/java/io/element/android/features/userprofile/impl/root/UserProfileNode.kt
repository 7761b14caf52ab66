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

    /** The profile of the user in the flow's inputs, whose back button goes back. */
    override fun View(modifier: Modifier, composer: Composer, changed: Int): Unit =
        restartable(composer, -599431364, { c: Composer, _: Int -> View(modifier, c, changed or 1) }) {
            UserProfileViewKt.UserProfileView(presenter.present(composer, 0), { navigateUp() }, modifier, composer)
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
